/*
 * Draws one tab per label. Tab 0 has no playlist, and tab i maps to filteredPlaylists[i-1]. In
 * normal mode a tap selects that tab's playlist. In multi-select mode, tab 0 leaves the mode and
 * the other tabs toggle their playlist in or out of the selection, with a check icon on each
 * selected one. Holding a playlist tab past the long-press timeout sets playlistToDelete, using a
 * main-looper Handler timer.
 */
package com.branolix.ui.library

import android.os.Handler
import android.os.Looper
import androidx.compose.foundation.gestures.awaitEachGesture
import androidx.compose.foundation.gestures.awaitFirstDown
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Check
import androidx.compose.material3.Icon
import androidx.compose.material3.Tab
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.pointer.PointerEventPass
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.text.style.TextOverflow
import com.branolix.data.local.entity.PlaylistEntity
import com.branolix.ui.theme.LocalTokens

internal class LibraryTabsContent(
    private val tabLabels: List<String>,
    private val selectedTabIndex: Int,
    private val filteredPlaylists: State<List<PlaylistEntity>>,
    private val uiState: State<LibraryUiState>,
    private val viewModel: LibraryViewModel,
    private val playlistToDelete: MutableState<PlaylistEntity?>
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        val tabLpHandler = Handler(Looper.getMainLooper())
        // When this leaves composition, it removes every callback still posted to the handler, so
        // no pending long-press can fire afterwards.
        DisposableEffect(Unit) { onDispose { tabLpHandler.removeCallbacksAndMessages(null) } }
        tabLabels.forEachIndexed { i, label ->
            val tabPlaylistId: Long? = if (i == 0) null else filteredPlaylists.value[i - 1].id
            val isSelected = if (uiState.value.isMultiSelect) {
                // In multi-select, tab 0 is never highlighted, and selection comes from the
                // multiSelectedIds set instead of selectedTabIndex.
                i > 0 && (tabPlaylistId in uiState.value.multiSelectedIds)
            } else {
                selectedTabIndex == i
            }
            Tab(
                selected = isSelected,
                onClick = {
                    if (uiState.value.isMultiSelect) {
                        when (i) {
                            0   -> viewModel.exitMultiSelect()
                            else -> viewModel.togglePlaylistMulti(filteredPlaylists.value[i - 1].id)
                        }
                    } else when (i) {
                        0    -> viewModel.selectPlaylist(null)
                        else -> viewModel.selectPlaylist(filteredPlaylists.value[i - 1].id)
                    }
                },
                // Long-pressing a playlist tab marks that playlist for deletion
                modifier = if (i != 0) Modifier.pointerInput(i) {
                    awaitEachGesture {
                        // Listening on the Initial pass with requireUnconsumed = false lets this
                        // detector see the press even when the Tab's own click handling consumes
                        // it.
                        val down = awaitFirstDown(requireUnconsumed = false, pass = PointerEventPass.Initial)
                        val playlist = filteredPlaylists.value[i - 1]
                        val slop = viewConfiguration.touchSlop
                        val timer = Runnable { playlistToDelete.value = playlist }
                        tabLpHandler.removeCallbacks(timer)
                        // The timer fires after the platform long-press timeout unless the loop
                        // below removes it first.
                        tabLpHandler.postDelayed(timer, viewConfiguration.longPressTimeoutMillis)
                        while (true) {
                            val event = awaitPointerEvent(PointerEventPass.Initial)
                            val change = event.changes.firstOrNull { it.id == down.id }
                            // The timer is cancelled on release, on losing the pointer, or on
                            // moving past touch slop. For example, a 10 px drag with an 8 px slop
                            // cancels it. No event is consumed, so taps still reach the Tab.
                            if (change == null || !change.pressed || (change.position - down.position).getDistance() > slop) {
                                tabLpHandler.removeCallbacks(timer); break
                            }
                        }
                    }
                } else Modifier,
                text = {
                    Text(
                        text = label,
                        color = if (isSelected) LocalTokens.current.accentFill
                        else LocalTokens.current.textSecondary,
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 1
                    )
                },
                icon = if (isSelected && uiState.value.isMultiSelect) { {
                    Icon(Icons.Default.Check, null, tint = LocalTokens.current.accentFill)
                } } else null
            )
        }
    }
}
