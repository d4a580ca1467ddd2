/*
 * Renders one item of a lazy list in one of two layouts, fixed by the constructor used. The
 * DiscoverViewModel constructor sets caseIndex 0 and draws a track card for each Track; the
 * StreamsViewModel constructor sets caseIndex 1 and draws a stream card for each StreamItem. Both
 * paths use the same change-mask skip check. Both build their callbacks through remembered slots,
 * so a callback is rebuilt only when the values it is keyed on change. selectedState and
 * expandedState come from the creator and are passed on to those callbacks.
 */
package app.ui;

import java.util.ArrayList;
import java.util.List;

import androidx.lifecycle.ViewModel;
import app.actions.BoundAction;
import app.model.StreamItem;
import app.model.WavlakeTrack;
import app.nostr.feed.Track;
import app.stream.StreamsViewModel;
import app.ui.player.RadioComponents;
import app.ui.player.StreamsScreenKt;
import core.Unit;
import functions.Action;
import functions.ComposableContent;
import functions.ValueAction;
import internal.Intrinsics;
import internal.LambdaBase;
import runtime.Composer;
import runtime.EmptyMarker;
import runtime.Remembered;
import runtime.StateValue;
import transition.ItemScope;

public final class StationListLambda extends LambdaBase implements ComposableContent {
    /**
     * Set only by the constructors: 0 for the track list and 1 for the stream list.
     */
    public final int caseIndex;
    public final List items;
    /**
     * Cast back to DiscoverViewModel in case 0 and to StreamsViewModel in case 1, so it must match
     * the constructor used.
     */
    public final ViewModel viewModel;
    /**
     * Case 1 compares its String value with each item's streamId to mark the selected card; case 0
     * passes it to the menu action.
     */
    public final StateValue selectedState;
    public final StateValue expandedState;
    /**
     * A StateValue in case 0 and the onSelected Action in case 1.
     */
    public final Object extra;

    /**
     * Builds the track-list variant; the default case casts items back to ArrayList of Track.
     */
    public StationListLambda(ArrayList arrayList, DiscoverViewModel discoverViewModel, StateValue selectedState, StateValue expandedState, StateValue extraState) {
        super(4);
        this.caseIndex = 0;
        this.items = arrayList;
        this.viewModel = discoverViewModel;
        this.selectedState = selectedState;
        this.expandedState = expandedState;
        this.extra = extraState;
    }

    /**
     * Builds the stream-list variant, whose branch reads items through the List interface.
     */
    public StationListLambda(List list, StreamsViewModel streamsViewModel, Action action, StateValue selectedState, StateValue expandedState) {
        super(4);
        this.caseIndex = 1;
        this.items = list;
        this.viewModel = streamsViewModel;
        this.extra = action;
        this.selectedState = selectedState;
        this.expandedState = expandedState;
    }

    @Override // functions.ComposableContent
    public final Object invoke(Object obj, Object obj2, Object obj3, Object obj4) {
        switch (this.caseIndex) {
            case 0: {
                ItemScope lazyListScope = (ItemScope) obj;
                int index = ((Number) obj2).intValue();
                Composer composer = (Composer) obj3;
                int dirty = ((Number) obj4).intValue();
                if ((dirty & 6) == 0) {
                    dirty |= composer.changed(lazyListScope) ? 4 : 2;
                }
                if ((dirty & 48) == 0) {
                    dirty |= composer.changed(index) ? 32 : 16;
                }
                // Skip only when both parameters are unchanged and the composer allows skipping.
                if ((dirty & 147) != 146 || !composer.getSkipping()) {
                    // The item is read through the ArrayList cast, which matches the first
                    // constructor's parameter type.
                    Track track = (Track) ((ArrayList) this.items).get(index);
                    composer.startReplaceGroup(219835368);
                    WavlakeTrack source = track.track;
                    // A new WavlakeTrack copy is built on every composition from eight fields of
                    // track.track, with four constructor slots passed as null. It is not
                    // remembered, so the card gets a new object on each recomposition.
                    WavlakeTrack cardTrack = new WavlakeTrack(source.id, source.title, source.artist, source.album, source.mediaUrl, source.tags, source.artUrl, source.duration, null, null, null, null, 5632);
                    composer.startReplaceGroup(-408522317);
                    DiscoverViewModel discoverViewModel = (DiscoverViewModel) this.viewModel;
                    boolean changed = composer.changedInstance(discoverViewModel) | composer.changedInstance(track);
                    Object remembered = composer.rememberedValue();
                    EmptyMarker empty = Remembered.EMPTY;
                    // The two TrackAction callbacks, with codes 0 and 1, are both keyed on the
                    // view model and the track. Each sits in its own group, so they never share a
                    // slot.
                    if (changed || remembered == empty) {
                        remembered = new TrackAction(discoverViewModel, track, 0);
                        composer.updateRememberedValue(remembered);
                    }
                    Action action = (Action) remembered;
                    composer.end(false);
                    composer.startReplaceGroup(-408509325);
                    boolean changed2 = composer.changedInstance(discoverViewModel) | composer.changedInstance(track);
                    Object remembered2 = composer.rememberedValue();
                    if (changed2 || remembered2 == empty) {
                        remembered2 = new TrackAction(discoverViewModel, track, 1);
                        composer.updateRememberedValue(remembered2);
                    }
                    Action action2 = (Action) remembered2;
                    composer.end(false);
                    composer.startReplaceGroup(-408495888);
                    // The menu action is keyed on selectedState and the view model, but not on
                    // expandedState or extra; those two are captured when the action is first
                    // built.
                    boolean changed3 = composer.changed(this.selectedState) | composer.changedInstance(discoverViewModel);
                    Object remembered3 = composer.rememberedValue();
                    if (changed3 || remembered3 == empty) {
                        remembered3 = new TrackMenuAction(discoverViewModel, this.selectedState, this.expandedState, (StateValue) this.extra);
                        composer.updateRememberedValue(remembered3);
                    }
                    ValueAction menuAction = (ValueAction) remembered3;
                    composer.end(false);
                    // TrackCard receives the copied track, the flag true, the two track actions in
                    // code order, and the menu action.
                    RadioComponents.TrackCard(cardTrack, true, action, action2, menuAction, null, composer, 56, 32);
                    composer.end(false);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            default: {
                ItemScope lazyListScope = (ItemScope) obj;
                int index = ((Number) obj2).intValue();
                Composer composer = (Composer) obj3;
                int dirty = ((Number) obj4).intValue();
                if ((dirty & 6) == 0) {
                    dirty |= composer.changed(lazyListScope) ? 4 : 2;
                }
                if ((dirty & 48) == 0) {
                    dirty |= composer.changed(index) ? 32 : 16;
                }
                if ((dirty & 147) != 146 || !composer.getSkipping()) {
                    StreamItem streamItem = (StreamItem) this.items.get(index);
                    composer.startReplaceGroup(-1789376265);
                    // selected is true only when the state's current String equals this item's
                    // streamId; a value that is not a String throws ClassCastException at this
                    // cast.
                    boolean selected = Intrinsics.areEqual((String) this.selectedState.getValue(), streamItem.streamId);
                    composer.startReplaceGroup(-1027547859);
                    StreamsViewModel streamsViewModel = (StreamsViewModel) this.viewModel;
                    boolean changed = composer.changedInstance(streamsViewModel) | composer.changed(streamItem);
                    Action onSelected = (Action) this.extra;
                    // The selection callback is keyed on three inputs: view model, item and
                    // onSelected.
                    boolean changed2 = changed | composer.changed(onSelected);
                    Object remembered = composer.rememberedValue();
                    EmptyMarker empty = Remembered.EMPTY;
                    if (changed2 || remembered == empty) {
                        // StreamSelectAction binds the view model, the stream item and the
                        // onSelected callback, with the code 2.
                        remembered = new StreamSelectAction(streamsViewModel, streamItem, onSelected, 2);
                        composer.updateRememberedValue(remembered);
                    }
                    Action selectAction = (Action) remembered;
                    composer.end(false);
                    composer.startReplaceGroup(-1027541807);
                    // The toggle action is keyed only on the item, and expandedState is captured
                    // when it is built.
                    boolean changed3 = composer.changed(streamItem);
                    Object remembered2 = composer.rememberedValue();
                    if (changed3 || remembered2 == empty) {
                        remembered2 = new BoundAction(streamItem, 9, this.expandedState);
                        composer.updateRememberedValue(remembered2);
                    }
                    Action toggleAction = (Action) remembered2;
                    composer.end(false);
                    composer.startReplaceGroup(-1027539593);
                    boolean changed4 = composer.changedInstance(streamsViewModel) | composer.changed(streamItem);
                    Object remembered3 = composer.rememberedValue();
                    if (changed4 || remembered3 == empty) {
                        // BoundAction binds the view model and this stream item, with the code 10.
                        remembered3 = new BoundAction(streamsViewModel, 10, streamItem);
                        composer.updateRememberedValue(remembered3);
                    }
                    Action streamAction = (Action) remembered3;
                    composer.end(false);
                    // StreamCard receives the item, the computed selection flag, and the select,
                    // toggle and stream actions in that order.
                    StreamsScreenKt.StreamCard(streamItem, selected, selectAction, toggleAction, streamAction, composer, 0);
                    composer.end(false);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
        }
    }
}
