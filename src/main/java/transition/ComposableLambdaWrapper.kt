/*
 * Implements one four-argument function whose body is picked by kind. The arguments arrive untyped
 * and are cast, so a wrong type throws ClassCastException. Kinds 0 and 1 are lazy-list item
 * bodies: each builds a change mask from the incoming bits and the composer's comparison of its
 * inputs. Each skips to the group end when that mask shows nothing changed and the composer is
 * skipping, and otherwise emits content. Every other kind resolves a typeface for the captured
 * paragraph intrinsics and returns it.
 */
package transition

import android.graphics.Typeface
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontSynthesis
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.font.TypefaceResult
import androidx.compose.ui.text.platform.AndroidParagraphIntrinsics
import androidx.compose.ui.text.platform.TypefaceDirtyTrackerLinkedList
import components.MediaListItem
import app.nostr.feed.Album
import java.util.ArrayList

/**
 * Shared four-argument lambda: [kind] selects the body that runs and [captured] holds the value it captured.
 */
class ComposableLambdaWrapper(
    val kind: Int,
    val captured: Any?
) : (Any?, Any?, Any?, Any?) -> Any? {

    override fun invoke(p1: Any?, p2: Any?, p3: Any?, p4: Any?): Any? {
        when (kind) {
            0 -> {
                // Item content that ignores the index and forwards the scope to the wrapped content.
                val scope = p1 as LazyItemScope
                (p2 as Number).toInt()
                val composer = p3 as Composer
                var changed = (p4 as Number).toInt()
                // Zero under mask 6 means the caller did not report the scope, so the composer
                // compares it, giving 4 if it changed and 2 if not.
                if ((changed and 6) == 0) {
                    changed = changed or (if (composer.changed(scope)) 4 else 2)
                }
                // Skips only with bits 1 and 7 set and bit 0 clear; for example, changed 0 with a
                // new scope gives 4, and 4 and 0x83 is 0, so the content runs.
                if ((changed and 0x83) == 130 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    (captured as ComposableLambda).invoke(scope, composer, changed and 0xe)
                }
                return Unit
            }
            1 -> {
                // Row for the album at the given index.
                val scope = p1 as LazyItemScope
                val index = (p2 as Number).toInt()
                val composer = p3 as Composer
                val changed = (p4 as Number).toInt()
                var dirty = if ((changed and 6) == 0) {
                    (if (composer.changed(scope)) 4 else 2) or changed
                } else {
                    changed
                }
                // Adds the index bits the same way, 32 if changed and 16 if not; with both inputs
                // unchanged and no other bits, dirty is 18, and 18 and 0x93 is not 146, so the row
                // composes.
                if ((changed and 0x30) == 0) {
                    dirty = dirty or (if (composer.changed(index)) 32 else 16)
                }
                if ((dirty and 0x93) == 146 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    // The index must lie within the captured list, otherwise the lookup throws
                    // IndexOutOfBoundsException.
                    val album = (captured as ArrayList<*>)[index] as Album
                    composer.startReplaceableGroup(222561446)
                    val title = album.title
                    composer.startReplaceableGroup(-408454729)
                    var onClick: Any? = composer.rememberedValue()
                    // Stores the click lambda on first composition and reuses that same instance
                    // afterwards, so MediaListItem receives an identical argument on each
                    // recomposition.
                    if (onClick == Composer.Empty) {
                        onClick = {}
                        composer.updateRememberedValue(onClick)
                    }
                    @Suppress("UNCHECKED_CAST")
                    val onClickAction = onClick as () -> Unit
                    composer.endReplaceableGroup()
                    MediaListItem(title, album.subtitle, album.artwork, null, null, onClickAction, null, composer, 196608)
                    composer.endReplaceableGroup()
                }
                return Unit
            }
            else -> {
                // Resolves a typeface and keeps track of results that may still change.
                val fontFamily = p1 as FontFamily?
                val fontWeight = p2 as FontWeight
                val fontStyle = p3 as FontStyle
                val fontSynthesis = p4 as FontSynthesis
                val intrinsics = captured as AndroidParagraphIntrinsics
                val result = intrinsics.fontFamilyResolver.resolve(fontFamily, fontWeight, fontStyle, fontSynthesis)
                val typeface: Typeface
                // Results that are not Immutable may still change, so they are pushed onto the
                // front of the intrinsics' tracker chain.
                if (result !is TypefaceResult.Immutable) {
                    val holder = TypefaceDirtyTrackerLinkedList(result, intrinsics.resolvedTypefaces)
                    intrinsics.resolvedTypefaces = holder
                    typeface = holder.typeface as Typeface
                } else {
                    typeface = result.value as Typeface
                }
                return typeface
            }
        }
    }
}
