/*
 * Collects flow values into the uiState of a LibraryViewModel, with behavior chosen by kind. With
 * kind 0, each emitted SongListView is sorted by its chosen order and direction and stored along
 * with its sort and selection settings. With any other kind, each emitted non-null Long becomes
 * the current playing id. Both paths replace the state in a compareAndSet loop, so a change made
 * concurrently elsewhere causes a retry on the fresh value instead of being overwritten.
 */
package app.playlist.ui;

import java.util.Comparator;
import java.util.List;

import app.compare.ChainedComparator;
import app.order.ComparatorWrapper;
import app.util.ComparatorAdapter;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.coroutines.Continuation;
import kotlin.jvm.internal.Intrinsics;

import kotlinx.coroutines.flow.FlowCollector;
import kotlinx.coroutines.flow.MutableStateFlow;

public final class SongSortUpdater implements FlowCollector {
    public final LibraryViewModel viewModel;
    /**
     * 0 handles sorted song lists; any other value handles playing ids.
     */
    public final int kind;

    public SongSortUpdater(LibraryViewModel libraryViewModel, int i) {
        this.kind = i;
        this.viewModel = libraryViewModel;
    }

    @Override
    public final Object emit(Object item, Continuation continuation) {
        switch (this.kind) {
            case 0:
                {
                    SongListView view = (SongListView) item;
                    MutableStateFlow uiState = this.viewModel.uiState;
                    Object current;
                    LibraryUiState state;
                    List sorted;
                    // Retry until the re-sorted songs replace the state without a concurrent change
                    do {
                        // Mask 76 keeps the playing id, selected playlist and importing flag from
                        // the current state. It takes the sorted list, sort, direction,
                        // multi-select flag and ids from the view, and sets isLoading to false.
                        Object value;
                        current = value = uiState.getValue();
                        state = (LibraryUiState) value;
                        List songs = view.songs;
                        // Three orders are built on every pass: two ChainedComparator chains over
                        // d6.t_2.h comparators, using adapter kinds 1 and 2, and one over saved
                        // dates. Only the one matching the ordinal is used.
                        Comparator baseComparator = d6.t_2.h();
                        ComparatorAdapter firstKeyOrder = new ComparatorAdapter(baseComparator, 1);
                        Comparator baseComparator1 = d6.t_2.h();
                        Comparator comparator = new ChainedComparator(firstKeyOrder, baseComparator1, 1);
                        Comparator baseComparator2 = d6.t_2.h();
                        ComparatorAdapter secondKeyOrder = new ComparatorAdapter(baseComparator2, 2);
                        Comparator baseComparator3 = d6.t_2.h();
                        Comparator secondChain = new ChainedComparator(secondKeyOrder, baseComparator3, 2);
                        DateSavedComparator dateSaved = new DateSavedComparator();
                        Comparator byDate = new ComparatorWrapper(2, dateSaved);
                        // Ordinal 0 picks the saved-date order, 1 keeps the first chain, and 2
                        // takes the second. Any other ordinal throws F4.m_2 before the state is
                        // touched.
                        int ordinal = view.sort.ordinal();
                        if (ordinal != 0) {
                            if (ordinal != 1) {
                                if (ordinal != 2) {
                                    throw new F4.m_2();
                                }
                                comparator = secondChain;
                            }
                        } else {
                            comparator = byDate;
                        }
                        // Descending order sorts with the reversed comparator. sortedWith returns
                        // a new list, so view.songs itself is never reordered.
                        if (view.ascending) {
                            sorted = CollectionsKt.sortedWith(songs, comparator);
                        } else {
                            Comparator reversed = comparator.reversed();
                            Intrinsics.e("reversed(...)", reversed);
                            sorted = CollectionsKt.sortedWith(songs, reversed);
                        }
                    } while (!uiState.compareAndSet(current, LibraryUiState.copy(state, sorted, null, null, view.sort, view.ascending, false, view.multi, view.ids, 76)));
                    return Unit.INSTANCE;
                }
            default:
                {
                    // A null id is ignored. Mask 507 sets every bit except 4, so only
                    // currentPlayingId is replaced and isLoading keeps its current value.
                    Long id = (Long) item;
                    if (id != null) {
                        MutableStateFlow uiState = this.viewModel.uiState;
                        Object value;
                        while (!uiState.compareAndSet(value = uiState.getValue(),
                                LibraryUiState.copy((LibraryUiState) value, null, id, null, null, false, false, false, null, 507))) {}
                    }
                    return Unit.INSTANCE;
                }
        }
    }
}
