/*
 * Composable body that draws one selectable row for each title, where row 0 is a fixed entry with
 * no playlist and row n maps to the playlist at n-1 in the playlists state. A new main-looper
 * Handler is wrapped in a remembered HandlerBinding that is registered as an effect. Each row
 * after the first gets a remembered pointer-input job built from that handler and the expanded
 * state, and every row gets a remembered click action bound to its index and the view model.
 * Selection comes from the multi-select id set when multi-select is on, and from the single
 * selected index otherwise.
 */
package app.playlist.ui;

import android.os.Handler;
import android.os.Looper;

import com.branolix.data.local.entity.PlaylistEntity;

import composable.ComposableBlock;
import composable.ComposableBlocks;
import core.UnitResult;
import functions.Action;
import functions.InvokeFunc1;
import functions.InvokeFunc2;
import input.PointerInputModifiers;
import material.SelectableItem;
import modifier.EmptyModifier;
import modifier.UiModifier;
import runtime.Effects;
import runtime.EmptyComposerKey;
import runtime.StateHolder;
import runtime.UiComposer;
import util.HandlerBinding;
import util.IndexChecks;
import util.IterableUtils;

import java.util.ArrayList;
import java.util.List;

public final class PlaylistContent implements InvokeFunc2 {
    public final StateHolder $expandedState$delegate;
    public final int $selectedIndex;
    public final StateHolder $selectionState$delegate;
    public final ArrayList $titles;
    public final LibraryViewModel $viewModel;
    public final StateHolder $playlists$delegate;

    public PlaylistContent(ArrayList list, int i, StateHolder stateHolder, StateHolder stateHolder2, LibraryViewModel libraryViewModel, StateHolder stateHolder3) {
        this.$titles = list;
        this.$selectedIndex = i;
        this.$playlists$delegate = stateHolder;
        this.$selectionState$delegate = stateHolder2;
        this.$viewModel = libraryViewModel;
        this.$expandedState$delegate = stateHolder3;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        UiComposer composer = (UiComposer) obj;
        int i = ((Number) obj2).intValue();
        // When the low two bits of the flags equal 2 and the composer reports that it may skip,
        // nothing is recomposed and the group is skipped to its end.
        if ((i & 3) != 2 || !composer.shouldSkip()) {
            final Handler handler = new Handler(Looper.getMainLooper());
            composer.startReplaceGroup(-1658466793);
            boolean changed = composer.changedInstance(handler);
            Object rememberedValue = composer.rememberedValue();
            // The slot is rebuilt when the handler instance differs from the one recorded or when
            // the slot still holds the empty marker; otherwise the stored binding is reused.
            if (changed || rememberedValue == EmptyComposerKey.INSTANCE) {
                rememberedValue = new HandlerBinding(6, handler);
                composer.updateRememberedValue(rememberedValue);
            }
            InvokeFunc1 effect = (InvokeFunc1) rememberedValue;
            composer.endGroup(false);
            // The effect is keyed on the constant UnitResult.VALUE.
            Effects.registerEffect(UnitResult.VALUE, effect, composer);
            int index = 0;
            for (Object item : this.$titles) {
                int nextIndex = index + 1;
                // The index is negative only after the int counter overflows past
                // Integer.MAX_VALUE entries, and that case throws through IndexChecks.
                if (index >= 0) {
                    final String title = (String) item;
                    // The first entry has no playlist behind it.
                    Long playlistId = index == 0 ? null : Long.valueOf(((PlaylistEntity) ((List) this.$playlists$delegate.getValue()).get(index - 1)).getId());
                    boolean z = false;
                    // In multi-select mode, row 0 is never selected and any other row is selected
                    // when its playlist id is in multiSelectedIds. Otherwise only the row equal to
                    // $selectedIndex is selected, so selectedIndex 0 highlights the fixed first
                    // row.
                    if (((LibraryUiState) this.$selectionState$delegate.getValue()).isMultiSelect
                            ? index > 0 && IterableUtils.contains((Iterable) ((LibraryUiState) this.$selectionState$delegate.getValue()).multiSelectedIds, playlistId)
                            : this.$selectedIndex == index) {
                        z = true;
                    }
                    boolean selected = z;
                    composer.startReplaceGroup(-1658445039);
                    EmptyModifier emptyModifier = EmptyModifier.INSTANCE;
                    UiModifier clickable;
                    // Row 0 gets the plain modifier with no pointer input attached.
                    if (index == 0) {
                        clickable = emptyModifier;
                    } else {
                        final Integer indexKey = index;
                        composer.startReplaceGroup(189311541);
                        // The non-short-circuit | makes every changed check run and record its
                        // current value, even after one of them has already returned true.
                        boolean changed2 = composer.changed(this.$playlists$delegate) | composer.changedInt(index) | composer.changedInstance(handler);
                        Object rememberedValue2 = composer.rememberedValue();
                        if (changed2 || rememberedValue2 == EmptyComposerKey.INSTANCE) {
                            LaunchPollerJob job = new LaunchPollerJob(index, handler, this.$playlists$delegate, this.$expandedState$delegate, null);
                            composer.updateRememberedValue(job);
                            rememberedValue2 = job;
                        }
                        InvokeFunc2 pointerBlock = (InvokeFunc2) rememberedValue2;
                        composer.endGroup(false);
                        // Pointer input is keyed on the boxed index, so the pointer block restarts
                        // when the row's index changes.
                        clickable = PointerInputModifiers.pointerInput(emptyModifier, indexKey, pointerBlock);
                    }
                    composer.endGroup(false);
                    // The check icon appears only on rows that are selected while multi-select is
                    // on; in single-select mode no row gets an icon.
                    ComposableBlock icon = selected && ((LibraryUiState) this.$selectionState$delegate.getValue()).isMultiSelect ? ComposableSingletons.selectedIcon : null;
                    composer.startReplaceGroup(189360004);
                    boolean changed3 = composer.changed(this.$selectionState$delegate) | composer.changedInt(index) | composer.changedInstance(this.$viewModel) | composer.changed(this.$playlists$delegate);
                    Object rememberedValue3 = composer.rememberedValue();
                    if (changed3 || rememberedValue3 == EmptyComposerKey.INSTANCE) {
                        // The click action captures the row index and the selection and playlist
                        // states, and it is rebuilt when any of the four checked inputs changes.
                        rememberedValue3 = new ItemClickAction(index, this.$viewModel, this.$selectionState$delegate, this.$playlists$delegate);
                        composer.updateRememberedValue(rememberedValue3);
                    }
                    Action itemClickAction = (Action) rememberedValue3;
                    composer.endGroup(false);
                    // The title text is drawn by SongTitleContent, which takes the same selected
                    // flag to choose its color.
                    SelectableItem.show(selected, itemClickAction, clickable, false, ComposableBlocks.composableLambda(478868465, new SongTitleContent(selected, title), composer), icon, 0L, 0L, null, composer, 24576);
                    index = nextIndex;
                } else {
                    IndexChecks.throwIndexOverflow();
                    throw null;
                }
            }
        } else {
            composer.skipToGroupEnd();
        }
        return UnitResult.VALUE;
    }

}
