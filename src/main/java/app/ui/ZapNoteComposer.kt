/*
 * Turns a pending track draft into a note target. It returns at once if there is no draft.
 * Otherwise it suspends until the artist pubkey is known while the draft is still pending, builds
 * a ZapTarget from the draft and that pubkey, and then clears the draft.
 */
package app.ui

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshotFlow
import kotlinx.coroutines.flow.first

private class ZapNoteComposer(
  private val trackAttentionDraft: MutableState<String?>,
  private val artistPubkeyHex: MutableState<String?>,
  private val noteAttentionTarget: MutableState<ZapTarget?>,
) {
  private suspend fun run() { if (trackAttentionDraft.value == null) return
        // Waits until the artist's pubkey for the pending draft is known
        val pubkeyHex = snapshotFlow { artistPubkeyHex.value.takeIf { trackAttentionDraft.value != null } }
            .first { it != null } ?: ""
        noteAttentionTarget.value = ZapTarget(
            trackAttentionDraft.value!!,
            "",
            null,
            pubkeyHex,
        )
        // Clearing the draft last makes a later run return early instead of building the target
        // again.
        trackAttentionDraft.value = null }
}
