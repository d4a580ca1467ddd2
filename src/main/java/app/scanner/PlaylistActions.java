/*
 * Bundles several one-argument callbacks selected by variant. They pick a single barcode result,
 * fill lazy rows and columns with chips, playlists or songs, and rename a playlist, a station or a
 * stream. Each branch casts first, second and third to its own types, so the constructor arguments
 * must match what that variant expects. The rename branches apply only non-blank or non-empty
 * trimmed names, but they always reset the state held in third afterwards.
 */
package app.scanner;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

import app.importer.StationStore;
import app.importer.StreamStore;
import app.items.IndexedItemLambda;
import app.lazy.IndexedKeyLambda;
import app.model.Station;
import app.model.StreamEntry;
import app.playlist.ui.LibraryUiState;
import app.playlist.ui.LibraryViewModel;
import app.playlist.ui2.PlaylistManagerViewModel;
import app.playlist.ui2.PlaylistRenameTask;
import app.playlist.ui3.StationsViewModel;
import app.stream.StreamsViewModel;
import app.ui.ChipAllAction;
import app.ui.ItemKeyLambda;
import app.ui.ItemKeyMapper;
import app.ui.PlaylistOverviewContent;
import app.ui.SongItemsContent;
import app.util.ItemKeySelector;

import com.branolix.data.local.entity.PlaylistEntity;

import W.I0_2;

import androidx.lifecycle.P_2;

import g6.B_2;

import app.flow.d0_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.text.StringsKt;

import app.coroutines.b7;
import app.coroutines.s8;

import u0.U_2;

public final class PlaylistActions implements Function1 {
    /**
     * Selects the branch in invoke. 0 handles barcodes, 1 and 5 build chip rows, 2 builds the song
     * column, 3 renames a playlist, 4 renames a station, and any other value renames a stream.
     */
    public final int variant;
    public final Object first;
    public final Object second;
    public final Object third;

    public PlaylistActions(Object obj, Object obj2, Object obj3, int i) {
        this.variant = i;
        this.first = obj;
        this.second = obj2;
        this.third = obj3;
    }

    /**
     * Always yields variant 1. The argument order differs from the field order: str goes to third
     * and function1 to second.
     */
    public PlaylistActions(List list, String str, Function1 function1) {
        this.variant = 1;
        this.first = list;
        this.third = str;
        this.second = function1;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.variant) {
            case 0: {
                Iterable barcodes = (List) obj;
                V5.j.c(barcodes);
                Iterator it = barcodes.iterator();
                String rawValue;
                // Take the first barcode that carries a raw value.
                do {
                    // For barcodes whose raw values are null and then "ABC", the loop skips the
                    // first and stops at "ABC". An empty list ends with rawValue null.
                    if (!it.hasNext()) {
                        rawValue = null;
                        break;
                    }
                    I0_2 source = ((U4.a_2) it.next()).a;
                    // Type 4 sources keep the raw value in s8.R; every other type keeps it in
                    // b7.Q.
                    switch (source.P) {
                        case 4:
                            rawValue = ((s8) source.Q).R;
                            break;
                        default:
                            rawValue = ((b7) source.Q).Q;
                            break;
                    }
                } while (rawValue == null);
                // Deliver the result only once.
                if (rawValue != null && ((AtomicBoolean) this.first).compareAndSet(false, true)) {
                    ((Function1) this.second).invoke(rawValue);
                    ((Function0) this.third).invoke();
                }
                // A frame with no raw value, or any frame after the flag is already true, reaches
                // here without invoking onResult or onDone.
                return Unit.INSTANCE;
            }
            case 1: {
                d0.h_2 lazyListScope = (d0.h_2) obj;
                V5.j.f("$this$LazyRow", lazyListScope);
                String str2 = (String) this.third;
                Function1 onSelect = (Function1) this.second;
                ChipAllAction chipAllAction = new ChipAllAction(str2, 1, onSelect);
                // The "chip-all" item is added before the list items, so it comes first in the
                // row. It receives the label and onSelect.
                d0.h_2.m(lazyListScope, "chip-all", new C0.d_2(1234204919, chipAllAction, true), 2);
                ItemKeySelector keySelector = new ItemKeySelector(25);
                List list = (List) this.first;
                int size = list.size();
                IndexedKeyLambda keyLambda = new IndexedKeyLambda(keySelector, 17, list);
                ItemKeyLambda itemKeyLambda = new ItemKeyLambda(1, list);
                PlaylistOverviewContent playlistOverviewContent = new PlaylistOverviewContent(list, str2, onSelect, 1);
                // Adds one item per list element, with keys and content types looked up by index
                // in that same list.
                lazyListScope.n(size, keyLambda, itemKeyLambda, new C0.d_2(-632812321, playlistOverviewContent, true));
                return Unit.INSTANCE;
            }
            case 2: {
                d0.h_2 lazyListScope2 = (d0.h_2) obj;
                V5.j.f("$this$LazyColumn", lazyListScope2);
                U_2 uiState = (U_2) this.first;
                // Reads the songs snapshot from uiState once. The item count, key lambdas and
                // content all use this same list.
                List songs = ((LibraryUiState) uiState.getValue()).songs;
                ItemKeyMapper itemKeyMapper = new ItemKeyMapper(10);
                int size = songs.size();
                IndexedKeyLambda keyLambda = new IndexedKeyLambda(itemKeyMapper, 24, songs);
                ItemKeyLambda itemKeyLambda = new ItemKeyLambda(4, songs);
                LibraryViewModel libraryViewModel = (LibraryViewModel) this.second;
                U_2 selectionState = (U_2) this.third;
                SongItemsContent songItemsContent = new SongItemsContent(songs, libraryViewModel, uiState, selectionState, 3);
                lazyListScope2.n(size, keyLambda, itemKeyLambda, new C0.d_2(-632812321, songItemsContent, true));
                return Unit.INSTANCE;
            }
            case 3: {
                String str3 = (String) obj;
                V5.j.f("newName", str3);
                PlaylistEntity playlistEntity = (PlaylistEntity) ((U_2) this.second).getValue();
                V5.j.c(playlistEntity);
                PlaylistManagerViewModel playlistManagerViewModel = (PlaylistManagerViewModel) this.first;
                // A blank name such as "   " launches no rename task, but the state in third is
                // still set to false below.
                if (!StringsKt.isBlank(str3)) {
                    // The rename runs as a PlaylistRenameTask launched in the scope obtained from
                    // the view model through P_2.i.
                    B_2.s(P_2.i(playlistManagerViewModel), null, null, new PlaylistRenameTask(playlistManagerViewModel, playlistEntity, str3, null), 3);
                }
                ((U_2) this.third).setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            }
            case 4: {
                String str4 = (String) obj;
                V5.j.f("newName", str4);
                Station station = (Station) this.second;
                StationsViewModel stationsViewModel = (StationsViewModel) this.first;
                String str5 = station.id;
                V5.j.f("id", str5);
                StationStore stationStore = stationsViewModel.stationRepository;
                stationStore.getClass();
                // The name is trimmed first, so "  Jazz " becomes "Jazz". An all-space name
                // becomes empty and changes nothing.
                String strTrim = StringsKt.trim(str4).toString();
                int length = strTrim.length();
                ArrayList stations = stationStore.stations;
                search: {
                    // The override is stored only when the trimmed name is non-empty and some
                    // station's id equals the edited station's id. Otherwise the labeled block is
                    // left with no change.
                    if (length != 0 && (stations == null || !stations.isEmpty())) {
                        Iterator it2 = stations.iterator();
                        do {
                            if (!it2.hasNext()) {
                                break search;
                            }
                        } while (!V5.j.a(((Station) it2.next()).id, str5));
                        // reloadStations runs after the override is put into nameOverrides and
                        // before saveNameOverrides is called.
                        stationStore.nameOverrides.put(str5, strTrim);
                        stationStore.reloadStations();
                        stationStore.saveNameOverrides();
                    }
                }
                // Runs whether or not a rename happened, so stationsFlow always receives a list
                // built from the current stations.
                List list = H5.n_2.M(stations);
                d0_2 stationsFlow = stationsViewModel.stationsFlow;
                stationsFlow.getClass();
                stationsFlow.k(null, list);
                ((U_2) this.third).setValue(null);
                return Unit.INSTANCE;
            }
            case 5: {
                d0.h_2 lazyListScope3 = (d0.h_2) obj;
                V5.j.f("$this$LazyRow", lazyListScope3);
                U_2 selection = (U_2) this.third;
                String str2 = (String) this.second;
                ChipAllAction chipAllAction = new ChipAllAction(str2, 4, selection);
                d0.h_2.m(lazyListScope3, "chip-all", new C0.d_2(1066230612, chipAllAction, true), 2);
                ItemKeyMapper itemKeyMapper = new ItemKeyMapper(24);
                List list = (List) this.first;
                int size = list.size();
                IndexedItemLambda keyLambda = new IndexedItemLambda(itemKeyMapper, 4, list);
                ItemKeyLambda itemKeyLambda = new ItemKeyLambda(7, list);
                PlaylistOverviewContent playlistOverviewContent = new PlaylistOverviewContent(list, str2, selection, 3);
                lazyListScope3.n(size, keyLambda, itemKeyLambda, new C0.d_2(-632812321, playlistOverviewContent, true));
                return Unit.INSTANCE;
            }
            default: {
                String str6 = (String) obj;
                V5.j.f("newName", str6);
                StreamEntry streamEntry = (StreamEntry) this.second;
                StreamsViewModel streamsViewModel = (StreamsViewModel) this.first;
                String str7 = streamEntry.id;
                V5.j.f("id", str7);
                StreamStore streamRepository = streamsViewModel.streamRepository;
                streamRepository.getClass();
                // Same trimming as for stations. An empty result skips the load and save entirely.
                String strTrim2 = StringsKt.trim(str6).toString();
                if (strTrim2.length() != 0) {
                    Iterable entries = streamRepository.load();
                    int capacity = H5.p_2.j(entries, 10);
                    ArrayList arrayList2 = new ArrayList<>(capacity);
                    // Rebuilds the list in order. Each entry whose id matches is replaced by a
                    // copy with the trimmed name and the same url, source, group and addedAt. If
                    // several entries share the id, all of them are renamed.
                    for (StreamEntry streamEntry2 : (Iterable<StreamEntry>) entries) {
                        if (V5.j.a(streamEntry2.id, str7)) {
                            String str8 = streamEntry2.id;
                            V5.j.f("id", str8);
                            String str9 = streamEntry2.url;
                            V5.j.f("url", str9);
                            String str10 = streamEntry2.source;
                            V5.j.f("source", str10);
                            String str11 = streamEntry2.group;
                            V5.j.f("group", str11);
                            long addedAt = streamEntry2.addedAt;
                            streamEntry2 = new StreamEntry(str8, strTrim2, str9, str10, str11, addedAt);
                        }
                        arrayList2.add(streamEntry2);
                    }
                    // save receives the whole rebuilt list, not only the changed entry.
                    streamRepository.save(arrayList2);
                }
                // The queue is set from a fresh load even when the name was empty and nothing was
                // saved.
                streamsViewModel.playbackManager.setQueue(streamRepository.load());
                ((U_2) this.third).setValue(null);
                return Unit.INSTANCE;
            }
        }
    }
}
