/*
 * Builds one row of a lazy list from an index into items, in three variants. Variants 0 and 1 turn
 * a Station into SongListComponents.stationRow, with callbacks bound to a StationsViewModel, a
 * removal callback and shared state holders. Variant 2 turns a PlaylistEntity into
 * PlaylistCard.content, with a click callback and two PlaylistSelectAction callbacks. Each
 * callback is cached through composer.H() and rebuilt only when its key checks return true or the
 * cache holds the u0.l_2.a sentinel. The first constructor always sets variant 2; the second takes
 * the variant from its caller.
 */
package app.playlist.ui3;

import com.branolix.data.local.entity.PlaylistEntity;

import java.util.List;

import app.common.PlaylistClickCallback;
import app.model.Station;
import app.playlist.ui2.PlaylistSelectAction;
import app.ui.player.PlaylistCard;
import app.ui.player.SongListComponents;

import u0.O_2;
import u0.U_2;

public final class PlaylistRowLambda extends V5.k_2 implements U5.g_2 {
    /**
     * 0 and 1 select the station branches of k; any other value selects the playlist card branch.
     */
    public final int variant;
    public final List items;
    /**
     * A StationsViewModel in the station variants and a U5.c_2 click callback in the playlist
     * variant; k casts it according to variant, so the constructor used must match the variant.
     */
    public final Object target;
    /**
     * In the station variants its value is cast to String and passed with station.url to V5.j.a to
     * give isPlaying. In the playlist variant it becomes the first state of the first
     * PlaylistSelectAction.
     */
    public final U_2 firstState;
    /**
     * Station variants only read and cast its value; the playlist variant passes it as the second
     * state of the first PlaylistSelectAction.
     */
    public final U_2 secondState;
    /**
     * Station variants hand it to SelectStationCallback; the playlist variant passes it as the
     * first state of the second PlaylistSelectAction.
     */
    public final U_2 thirdState;
    /**
     * The U5.a_2 removal callback in the station variants, or a fourth state holder in the
     * playlist variant, where k casts it back to U_2.
     */
    public final Object extra;

    /**
     * Playlist constructor. The four states fill firstState, secondState, thirdState and extra in
     * that order, so first and second pair up in one select action and third and fourth in the
     * other.
     */
    public PlaylistRowLambda(List items, U5.c_2 onPlaylistClick, U_2 first, U_2 second, U_2 third, U_2 fourth) {
        variant = 2;
        this.items = items;
        target = onPlaylistClick;
        firstState = first;
        secondState = second;
        thirdState = third;
        extra = fourth;
        super(4);
    }

    /**
     * Station constructor; callers pass 0 or 1. With 0 the row gets a constant true where variant
     * 1 passes viewModel.isFavorite.
     */
    public PlaylistRowLambda(List items, StationsViewModel viewModel, U5.a_2 onRemoved, U_2 first, U_2 second, U_2 third, int variant) {
        this.variant = variant;
        this.items = items;
        target = viewModel;
        extra = onRemoved;
        firstState = first;
        secondState = second;
        thirdState = third;
        super(4);
    }

    /**
     * Builds the row for the item at position. Every branch returns G5.z_2.a and reads items at
     * call time, so the list's current contents decide what is drawn.
     */
    @Override
    public final Object k(Object scope, Object position, Object composerArg, Object changedArg) {
        switch (variant) {
            case 0:
                {
                    d0.b_2 itemScope = (d0.b_2) scope;
                    int index = ((Number) position).intValue();
                    u0.o_2 composer = (u0.o_2) composerArg;
                    int changed = ((Number) changedArg).intValue();
                    int flags;
                    // Bits 1 and 2 of changed are filled from composer.f(itemScope) only when the
                    // caller left both clear. Otherwise changed is used as given.
                    if ((changed & 6) == 0) {
                        flags = (composer.f(itemScope) ? 4 : 2) | changed;
                    } else {
                        flags = changed;
                    }
                    // Bits 4 and 5 are filled from composer.d(index) the same way, then the result
                    // is masked with 0x93. For example, changed 0x80 with both checks false gives
                    // 0x80|2|16 = 0x92 = 146, so the row is skipped if composer.y() is true. If
                    // composer.f returned true, it gives 0x84|16 masked to 0x90, and the row is
                    // drawn.
                    if ((((changed & 0x30) == 0 ? flags | (composer.d(index) ? 32 : 16) : flags) & 0x93) == 146 && composer.y()) {
                        composer.M();
                    } else {
                        // An index past the end of items throws IndexOutOfBoundsException, and a
                        // non-Station element throws ClassCastException.
                        Station station = (Station) items.get(index);
                        // This outer group is closed by the final composer.p(false) after
                        // stationRow. Each inner composer.R below is closed by its own
                        // composer.p(false) before the next opens.
                        composer.R(-704423195);
                        G0.q_2 modifier = d0.b_2.a(itemScope);
                        boolean isPlaying = V5.j.a((String) firstState.getValue(), station.url);
                        StationsViewModel viewModel = (StationsViewModel) target;
                        String id = station.id;
                        V5.j.f("id", id);
                        boolean isSaved = viewModel.wavlakeRepository.contains(id);
                        ((Number) secondState.getValue()).intValue();
                        composer.R(-1131093928);
                        boolean removeChanged = composer.h(viewModel) | composer.f(station);
                        U5.a_2 onRemoved = (U5.a_2) extra;
                        boolean removeKeysChanged = removeChanged | composer.f(onRemoved);
                        // Cache pattern used for every callback: reuse composer.H() unless a key
                        // check returned true or the value is the u0.l_2.a sentinel, then build
                        // anew and store it with composer.b0.
                        Object removeCallback = composer.H();
                        O_2 empty = u0.l_2.a;
                        if (removeKeysChanged || removeCallback == empty) {
                            // Variant 1 builds the same callback types with different trailing
                            // integers (2 for removal, 5 to 7 for the actions), so the two station
                            // variants never share callback objects.
                            removeCallback = new RemoveStationCallback(viewModel, station, onRemoved, 1);
                            composer.b0(removeCallback);
                        }
                        U5.a_2 onRemove = (U5.a_2) removeCallback;
                        composer.p(false);
                        composer.R(-1131087766);
                        boolean firstActionChanged = composer.h(viewModel) | composer.f(station);
                        Object firstCallback = composer.H();
                        if (firstActionChanged || firstCallback == empty) {
                            firstCallback = new StationActionCallback(viewModel, station, 2);
                            composer.b0(firstCallback);
                        }
                        U5.a_2 onFirstAction = (U5.a_2) firstCallback;
                        composer.p(false);
                        composer.R(-1131085281);
                        boolean stationChanged = composer.f(station);
                        Object selectCallback = composer.H();
                        // Keyed only on station, so a different thirdState holder is not picked up
                        // while the cached callback is reused.
                        if (stationChanged || selectCallback == empty) {
                            U_2 selection = thirdState;
                            selectCallback = new SelectStationCallback(station, selection, 0);
                            composer.b0(selectCallback);
                        }
                        U5.a_2 onSelect = (U5.a_2) selectCallback;
                        composer.p(false);
                        composer.R(-1131083124);
                        boolean secondActionChanged = composer.h(viewModel) | composer.f(station);
                        Object secondCallback = composer.H();
                        if (secondActionChanged || secondCallback == empty) {
                            secondCallback = new StationActionCallback(viewModel, station, 3);
                            composer.b0(secondCallback);
                        }
                        U5.a_2 onSecondAction = (U5.a_2) secondCallback;
                        composer.p(false);
                        composer.R(-1131076779);
                        boolean thirdActionChanged = composer.h(viewModel) | composer.f(station);
                        Object thirdCallback = composer.H();
                        if (thirdActionChanged || thirdCallback == empty) {
                            thirdCallback = new StationActionCallback(viewModel, station, 4);
                            composer.b0(thirdCallback);
                        }
                        U5.a_2 onThirdAction = (U5.a_2) thirdCallback;
                        composer.p(false);
                        // The fifth to tenth arguments are the cached callbacks, with null in the
                        // eighth slot. isSaved comes from the view model's repository field,
                        // looked up by station.id.
                        SongListComponents.stationRow(station, true, isPlaying, onRemove, onFirstAction, onSelect, onSecondAction, null, isSaved, onThirdAction, modifier, composer, 48, 0, 128);
                        composer.p(false);
                    }
                    return G5.z_2.a;
                }
            case 1:
                {
                    d0.b_2 itemScope = (d0.b_2) scope;
                    int index = ((Number) position).intValue();
                    u0.o_2 composer = (u0.o_2) composerArg;
                    int changed = ((Number) changedArg).intValue();
                    int flags;
                    if ((changed & 6) == 0) {
                        flags = (composer.f(itemScope) ? 4 : 2) | changed;
                    } else {
                        flags = changed;
                    }
                    if ((((changed & 0x30) == 0 ? flags | (composer.d(index) ? 32 : 16) : flags) & 0x93) == 146 && composer.y()) {
                        composer.M();
                    } else {
                        Station station = (Station) items.get(index);
                        composer.R(-768039603);
                        G0.q_2 modifier = d0.b_2.a(itemScope);
                        String stationId = station.id;
                        StationsViewModel viewModel = (StationsViewModel) target;
                        // The only added input over variant 0: the favorite flag comes from the
                        // view model instead of the constant true, and the flags argument to
                        // stationRow is 0 instead of 48.
                        boolean isFavorite = viewModel.isFavorite(stationId);
                        boolean isPlaying = V5.j.a((String) firstState.getValue(), station.url);
                        String id = station.id;
                        V5.j.f("id", id);
                        boolean isSaved = viewModel.wavlakeRepository.contains(id);
                        ((Number) secondState.getValue()).intValue();
                        composer.R(1222159384);
                        boolean removeChanged = composer.h(viewModel) | composer.f(station);
                        U5.a_2 onRemoved = (U5.a_2) extra;
                        boolean removeKeysChanged = removeChanged | composer.f(onRemoved);
                        Object removeCallback = composer.H();
                        O_2 empty = u0.l_2.a;
                        if (removeKeysChanged || removeCallback == empty) {
                            removeCallback = new RemoveStationCallback(viewModel, station, onRemoved, 2);
                            composer.b0(removeCallback);
                        }
                        U5.a_2 onRemove = (U5.a_2) removeCallback;
                        composer.p(false);
                        composer.R(1222165577);
                        boolean firstActionChanged = composer.h(viewModel) | composer.f(station);
                        Object firstCallback = composer.H();
                        if (firstActionChanged || firstCallback == empty) {
                            firstCallback = new StationActionCallback(viewModel, station, 5);
                            composer.b0(firstCallback);
                        }
                        U5.a_2 onFirstAction = (U5.a_2) firstCallback;
                        composer.p(false);
                        composer.R(1222168062);
                        boolean stationChanged = composer.f(station);
                        Object selectCallback = composer.H();
                        if (stationChanged || selectCallback == empty) {
                            U_2 selection = thirdState;
                            selectCallback = new SelectStationCallback(station, selection, 1);
                            composer.b0(selectCallback);
                        }
                        U5.a_2 onSelect = (U5.a_2) selectCallback;
                        composer.p(false);
                        composer.R(1222170279);
                        boolean secondActionChanged = composer.h(viewModel) | composer.f(station);
                        Object secondCallback = composer.H();
                        if (secondActionChanged || secondCallback == empty) {
                            secondCallback = new StationActionCallback(viewModel, station, 6);
                            composer.b0(secondCallback);
                        }
                        U5.a_2 onSecondAction = (U5.a_2) secondCallback;
                        composer.p(false);
                        composer.R(1222178484);
                        boolean thirdActionChanged = composer.h(viewModel) | composer.f(station);
                        Object thirdCallback = composer.H();
                        if (thirdActionChanged || thirdCallback == empty) {
                            thirdCallback = new StationActionCallback(viewModel, station, 7);
                            composer.b0(thirdCallback);
                        }
                        U5.a_2 onThirdAction = (U5.a_2) thirdCallback;
                        composer.p(false);
                        SongListComponents.stationRow(station, isFavorite, isPlaying, onRemove, onFirstAction, onSelect, onSecondAction, null, isSaved, onThirdAction, modifier, composer, 0, 0, 128);
                        composer.p(false);
                    }
                    return G5.z_2.a;
                }
            default:
                {
                    d0.b_2 itemScope = (d0.b_2) scope;
                    int index = ((Number) position).intValue();
                    u0.o_2 composer = (u0.o_2) composerArg;
                    int changed = ((Number) changedArg).intValue();
                    int flags;
                    if ((changed & 6) == 0) {
                        flags = (composer.f(itemScope) ? 4 : 2) | changed;
                    } else {
                        flags = changed;
                    }
                    if ((((changed & 0x30) == 0 ? flags | (composer.d(index) ? 32 : 16) : flags) & 0x93) == 146 && composer.y()) {
                        composer.M();
                    } else {
                        // The cast requires the list to hold PlaylistEntity objects; a list built
                        // for the station variants throws ClassCastException here.
                        PlaylistEntity entity = (PlaylistEntity) items.get(index);
                        composer.R(-2124418596);
                        // Two groups are opened here. The composer.p(false) after
                        // PlaylistCard.content closes the outer one, and each callback closes its
                        // own.
                        composer.R(-899810765);
                        U5.c_2 onPlaylistClick = (U5.c_2) target;
                        boolean clickChanged = composer.f(onPlaylistClick) | composer.f(entity);
                        Object clickCallback = composer.H();
                        O_2 empty = u0.l_2.a;
                        if (clickChanged || clickCallback == empty) {
                            // Rebuilt when either the click callback or the entity changes, so a
                            // new onPlaylistClick from the caller replaces the cached one.
                            clickCallback = new PlaylistClickCallback(onPlaylistClick, 7, entity);
                            composer.b0(clickCallback);
                        }
                        U5.a_2 onClick = (U5.a_2) clickCallback;
                        composer.p(false);
                        composer.R(-899808225);
                        boolean entityChanged = composer.f(entity);
                        Object firstCallback = composer.H();
                        // Only entity is checked, so firstState and secondState are captured at
                        // creation. The same holds for thirdState and extra in the next callback.
                        if (entityChanged || firstCallback == empty) {
                            U_2 second = secondState;
                            U_2 first = firstState;
                            firstCallback = new PlaylistSelectAction(entity, first, second, 0);
                            composer.b0(firstCallback);
                        }
                        U5.a_2 onFirstAction = (U5.a_2) firstCallback;
                        composer.p(false);
                        composer.R(-899802337);
                        boolean entityChangedAgain = composer.f(entity);
                        Object secondCallback = composer.H();
                        if (entityChangedAgain || secondCallback == empty) {
                            U_2 fourth = (U_2) extra;
                            U_2 third = thirdState;
                            secondCallback = new PlaylistSelectAction(entity, third, fourth, 1);
                            composer.b0(secondCallback);
                        }
                        U5.a_2 onSecondAction = (U5.a_2) secondCallback;
                        composer.p(false);
                        // The final integer passed here is 0, the same as in the station rows'
                        // last call shapes differ; the card takes the three cached callbacks in
                        // click, first, second order.
                        PlaylistCard.content(entity, onClick, onFirstAction, onSecondAction, composer, 0);
                        composer.p(false);
                    }
                    return G5.z_2.a;
                }
        }
    }
}
