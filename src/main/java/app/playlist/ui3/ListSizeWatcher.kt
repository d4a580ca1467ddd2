/*
 * Scrolls a lazy list to its first item when its item count grows, instantly or animated.
 */
package app.playlist.ui3

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State

suspend fun ListSizeWatcher(
    scrollInstantly: Boolean,
    listState: LazyListState,
    lastListSize: MutableState<Int?>,
    items: State<List<*>>
) {
    // The size is null on the first call, so that call never scrolls; for example, sizes 5 then 7
    // scroll, 7 then 6 do not.
    val previousSize = lastListSize.value
    lastListSize.value = items.value.size
    // Scroll to the top once the list has grown.
    if (previousSize != null && items.value.size > previousSize) {
        if (scrollInstantly) {
            listState.scrollToItem(0)
        } else {
            listState.animateScrollToItem(0)
        }
    }
}
