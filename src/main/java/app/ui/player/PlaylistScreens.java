/*
 * Builds the playlist library screen and the pieces it shows: a song sheet dialog, a titled panel,
 * a song row and a filter chip. showPlaylistScreen is the entry point. It gets a LibraryViewModel,
 * either the one passed in or one resolved from the current ViewModelStoreOwner. It collects four
 * of the view model's flows, keeps local flags and callbacks in composer slots, and passes them to
 * a scaffold and content lambdas. Afterwards it adds the settings dialog, a delete dialog while
 * playlistToDeleteState holds an entity, and showSongSheet while selectedSongState holds a song.
 * Each method calls composer.T with a fixed key and builds a dirty bit mask from changed, then
 * either calls composer.M or emits content, and finally stores an object holding its own arguments
 * on the scope from composer.r.
 */
package app.ui.player;

import com.branolix.data.local.entity.PlaylistEntity;
import com.branolix.data.local.entity.SavedSongEntity;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import app.download.ButtonStyles;
import app.download.SettingsDialogKt;
import app.download.Theme;
import app.download.ThemeProvider;
import app.playlist.ui.ComposableSingletons;
import app.playlist.ui.ComposableSingletons_Icon;
import app.playlist.ui.DeletePlaylistDialog;
import app.playlist.ui.ImportUriCallback;
import app.playlist.ui.LibraryContent;
import app.playlist.ui.LibraryUiState;
import app.playlist.ui.LibraryViewModel;
import app.playlist.ui.PlaylistQueryContinuation;
import app.playlist.ui.PlaylistSaveContinuation;
import app.playlist.ui.PlaylistScreenWrapper;
import app.playlist.ui.PlaylistSectionContent;
import app.playlist.ui.PlaylistSectionContentTabs;
import app.playlist.ui.ScreenRouter2;
import app.playlist.ui.SongActionIcon;
import app.playlist.ui.SongDialogContent;
import app.playlist.ui.SongSheetCallback;
import app.playlist.ui.StreamsScaffold;
import app.playlist.ui.TrackListContent;
import app.scanner.ScreenRouter;
import app.ui.DiscoverContent;
import app.ui.InvoiceScreenContent;
import app.ui.PlaylistScreenSlots;
import app.ui.SnackbarHostSlots;
import app.ui.SongSectionContent;
import app.ui.TrackLabelText;
import app.wallet2.StateSetter;
import app.wallet2.WalletScreenContent;

import app.coroutines.D7;
import app.coroutines.L6_2;
import app.coroutines.O6;
import app.coroutines.c7;

/**
 * Composables for the playlist library screen and its dialogs.
 */
public abstract class PlaylistScreens {

    public static final void showSongSheet(String title, List list, U5.a_2 onDismiss, U5.c_2 onConfirm, U5.c_2 onCreate,
            u0.o_2 composer, int changed) {
        composer.T(1248709553);
        // Each parameter owns a three-bit group of the mask: title 0x6, list 0x30, onDismiss
        // 0x180, onConfirm 0xc00, onCreate 0x6000. When the caller leaves a group zero, the higher
        // value is ORed in when the composer check returns true and the lower value otherwise. For
        // example, changed 0 with composer.f(title) true gives dirty 4.
        int dirty;
        if ((changed & 6) == 0) {
            dirty = (composer.f(title) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= composer.h(list) ? 32 : 16;
        }
        if ((changed & 0x180) == 0) {
            dirty |= composer.h(onDismiss) ? 256 : 128;
        }
        if ((changed & 0xc00) == 0) {
            dirty |= composer.h(onConfirm) ? 2048 : 1024;
        }
        int dirtyAll = (changed & 0x6000) == 0 ? dirty | (composer.h(onCreate) ? 16384 : 8192) : dirty;
        // 0x2493 keeps bit 0 and the lower value of each group, and 9362 is 0x2492. Take changed 0
        // with all five checks false: dirty becomes 2|16|128|1024|8192 = 9362, so composer.y()
        // decides between composer.M and building the dialog. A single higher value, such as 4 for
        // title, clears the matching low bit and the dialog is always built.
        if ((dirtyAll & 0x2493) == 9362 && composer.y()) {
            composer.M();
        } else {
            composer.R(1738613333);
            // Three values are created only when the slot returns the u0.l_2.a sentinel: a false
            // flag, an empty text and a selection starting at H5.y_2.P. Each is stored with b0, so
            // later passes read back the same holders instead of resetting them.
            Object flag = composer.H();
            u0.O_2 empty = u0.l_2.a;
            u0.O_2 policy = u0.O_2.U;
            if (flag == empty) {
                flag = u0.d_2.L(Boolean.FALSE, policy);
                composer.b0(flag);
            }
            u0.U_2 flagState = (u0.U_2) flag;
            Object text = g1.M_2.e(composer, false, 1738615314);
            if (text == empty) {
                text = u0.d_2.L("", policy);
                composer.b0(text);
            }
            u0.U_2 textState = (u0.U_2) text;
            Object selection = g1.M_2.e(composer, false, 1738617085);
            if (selection == empty) {
                selection = u0.d_2.L(H5.y_2.P, policy);
                composer.b0(selection);
            }
            u0.U_2 selectionState = (u0.U_2) selection;
            composer.p(false);
            // The dialog receives onDismiss first. The flag argument takes dirtyAll >> 6 & 0xe,
            // which moves onDismiss's group from bits 7-9 down to bits 1-3; for example, 256
            // becomes 4. The InvoiceScreenContent slot gets the title, the list, onCreate and all
            // three remembered holders, while PlaylistSectionContent only sees onConfirm and the
            // selection.
            r0.B1_2.a(onDismiss, C0.i_2.b(-1692450823, new PlaylistSectionContent(onConfirm, selectionState, 0), composer), null,
                    C0.i_2.b(814646651, new ScreenRouter(2, onDismiss), composer), ComposableSingletons.contentLambda19,
                    ComposableSingletons.contentLambda20,
                    C0.i_2.b(-1867158082, new InvoiceScreenContent(title, list, onCreate, selectionState, flagState, textState),
                            composer),
                    null, 0L, 0L, 0L, 0L, 0.0F, null, composer, dirtyAll >> 6 & 0xe | 0x1b6c30, 0, 16260);
        }
        // The scope object carries the original changed value rather than dirtyAll, so a later
        // call starts its checks from the caller's bits.
        u0.i0_2 scope = composer.r();
        if (scope != null) {
            scope.d = new PlaylistScreenWrapper(title, list, onDismiss, onConfirm, onCreate, changed);
        }
    }

    public static final void showPlaylistScreen(U5.a_2 onBack, U5.a_2 action, Long playlistId, LibraryViewModel viewModel,
            u0.o_2 composer, int changed) {
        V5.j.f("onBack", onBack);
        composer.T(477299107);
        int dirty;
        if ((changed & 6) == 0) {
            dirty = (composer.h(onBack) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= composer.h(action) ? 32 : 16;
        }
        if ((changed & 0x180) == 0) {
            dirty |= composer.f(playlistId) ? 256 : 128;
        }
        // The viewModel group is never compared. When the caller leaves it zero it is set to
        // 0x400, the low value, so the skip test at the next step can still pass.
        if ((changed & 0xc00) == 0) {
            dirty |= 0x400;
        }
        LibraryViewModel currentViewModel;
        // 0x493 against 1170 (0x492) requires bit 0 clear and the low value in the onBack, action,
        // playlistId and viewModel groups. When skipping, the passed viewModel is kept for the
        // scope object at the end.
        if ((dirty & 0x493) == 1170 && composer.y()) {
            composer.M();
            currentViewModel = viewModel;
        } else {
            composer.O();
            u0.O_2 empty = u0.l_2.a;
            int dirtyResolved;
            LibraryViewModel libraryViewModel;
            // The passed viewModel is used only when bit 0 of changed is set and composer.x()
            // returns false. In every other case a LibraryViewModel is resolved below, even if the
            // caller supplied one. Both branches clear the viewModel group bits (0x1c00) in
            // dirtyResolved.
            if ((changed & 1) != 0 && !composer.x()) {
                composer.M();
                dirtyResolved = dirty & ~0x1c00;
                libraryViewModel = viewModel;
            } else {
                // Default argument: the view model of the current ViewModelStoreOwner
                composer.S(1890788296);
                androidx.lifecycle.b0_2 owner = i2.b_2.a(composer);
                if (owner == null) {
                    throw new IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner");
                }
                A5.f_2 factory = O6.a(owner, composer);
                composer.S(1729797275);
                // Creation extras come from the owner's e() when it is an androidx.lifecycle.j,
                // and fall back to h2.a_2.b otherwise. Along with the factory from O6.a, they go
                // to c7.b together with LibraryViewModel.class.
                H1.e_2 extras = owner instanceof androidx.lifecycle.j ? ((androidx.lifecycle.j) owner).e() : h2.a_2.b;
                androidx.lifecycle.V_2 created = c7.b(LibraryViewModel.class, owner, factory, extras, composer);
                composer.p(false);
                composer.p(false);
                libraryViewModel = (LibraryViewModel) created;
                dirtyResolved = dirty & ~0x1c00;
            }
            composer.q();
            // These four holders are read further down for the tabs, the selected tab, the pending
            // selection effect and the song sheet's list. uiState and songsState are also passed
            // into the scaffold lambdas.
            u0.U_2 uiState = u0.d_2.v(libraryViewModel.uiStateFlow, composer);
            u0.U_2 visibleSongsState = u0.d_2.v(libraryViewModel.visibleSongs, composer);
            u0.U_2 songsState = u0.d_2.v(libraryViewModel.songs, composer);
            u0.U_2 pendingSelectionState = u0.d_2.v(libraryViewModel.pendingSelectionFlow, composer);
            composer.R(-1116957903);
            Object flag = composer.H();
            u0.O_2 policy = u0.O_2.U;
            // Seven holders follow, each built only on the sentinel: a flag, the content text
            // (empty), the top bar menu and dialog flags, the settings flag (all false), the
            // playlist awaiting deletion and the selected song (both null). A snackbar host state
            // is also built here. None of them has a key, so they live as long as this slot.
            if (flag == empty) {
                flag = u0.d_2.L(Boolean.FALSE, policy);
                composer.b0(flag);
            }
            u0.U_2 flagState = (u0.U_2) flag;
            Object contentText = g1.M_2.e(composer, false, -1116956050);
            if (contentText == empty) {
                contentText = u0.d_2.L("", policy);
                composer.b0(contentText);
            }
            u0.U_2 contentTextState = (u0.U_2) contentText;
            Object topBarMenu = g1.M_2.e(composer, false, -1116954191);
            if (topBarMenu == empty) {
                topBarMenu = u0.d_2.L(Boolean.FALSE, policy);
                composer.b0(topBarMenu);
            }
            u0.U_2 topBarMenuState = (u0.U_2) topBarMenu;
            Object topBarDialog = g1.M_2.e(composer, false, -1116952303);
            if (topBarDialog == empty) {
                topBarDialog = u0.d_2.L(Boolean.FALSE, policy);
                composer.b0(topBarDialog);
            }
            u0.U_2 topBarDialogState = (u0.U_2) topBarDialog;
            Object showSettings = g1.M_2.e(composer, false, -1116950351);
            if (showSettings == empty) {
                showSettings = u0.d_2.L(Boolean.FALSE, policy);
                composer.b0(showSettings);
            }
            u0.U_2 showSettingsState = (u0.U_2) showSettings;
            Object playlistToDelete = g1.M_2.e(composer, false, -1116948319);
            if (playlistToDelete == empty) {
                playlistToDelete = u0.d_2.L(null, policy);
                composer.b0(playlistToDelete);
            }
            u0.U_2 playlistToDeleteState = (u0.U_2) playlistToDelete;
            Object selectedSong = g1.M_2.e(composer, false, -1116945822);
            if (selectedSong == empty) {
                selectedSong = u0.d_2.L(null, policy);
                composer.b0(selectedSong);
            }
            u0.U_2 selectedSongState = (u0.U_2) selectedSong;
            Object snackbarHost = g1.M_2.e(composer, false, -1116943249);
            if (snackbarHost == empty) {
                snackbarHost = new r0.t2_2();
                composer.b0(snackbarHost);
            }
            r0.t2_2 snackbarHostState = (r0.t2_2) snackbarHost;
            composer.p(false);
            // Two launchers are registered: contract h.a_2(1) with ImportUriCallback variant 0,
            // and contract h.a_2(0) with variant 1. Each callback is rebuilt when
            // composer.h(libraryViewModel) returns true, so it always refers to the view model
            // currently in use.
            h.a_2 importContract = new h.a_2(1);
            composer.R(-1116935591);
            boolean importChanged = composer.h(libraryViewModel);
            Object importCallback = composer.H();
            if (importChanged || importCallback == empty) {
                importCallback = new ImportUriCallback(libraryViewModel, 0);
                composer.b0(importCallback);
            }
            U5.c_2 onImportResult = (U5.c_2) importCallback;
            composer.p(false);
            e.f_2 importLauncher = L6_2.a(importContract, onImportResult, composer, 0);
            h.a_2 createContract = new h.a_2(0);
            composer.R(-1116927067);
            boolean createChanged = composer.h(libraryViewModel);
            Object createCallback = composer.H();
            if (createChanged || createCallback == empty) {
                createCallback = new ImportUriCallback(libraryViewModel, 1);
                composer.b0(createCallback);
            }
            U5.c_2 onCreateResult = (U5.c_2) createCallback;
            composer.p(false);
            e.f_2 createLauncher = L6_2.a(createContract, onCreateResult, composer, 0);
            String pendingSelection = (String) pendingSelectionState.getValue();
            composer.R(-1116923113);
            // The query block captures the pending selection holder, the snackbar host and the
            // view model. u0.d_2.e gets the current pending selection string as its key, and the
            // block is rebuilt when either composer check returns true.
            boolean queryChanged = composer.f(pendingSelectionState) | composer.h(libraryViewModel);
            Object queryEffect = composer.H();
            if (queryChanged || queryEffect == empty) {
                queryEffect = new PlaylistQueryContinuation(pendingSelectionState, snackbarHostState, libraryViewModel, null);
                composer.b0(queryEffect);
            }
            U5.e_2 queryBlock = (U5.e_2) queryEffect;
            composer.p(false);
            u0.d_2.e(queryBlock, pendingSelection, composer);
            composer.R(-1116917503);
            // (dirtyResolved & 0x380) == 256 holds when the caller left playlistId's group zero
            // and composer.f(playlistId) returned true, since that branch ORs in 256 and the other
            // ORs in 128. The save block is keyed on playlistId itself.
            boolean idChanged = (dirtyResolved & 0x380) == 256 | composer.h(libraryViewModel);
            Object saveEffect = composer.H();
            if (idChanged || saveEffect == empty) {
                saveEffect = new PlaylistSaveContinuation(playlistId, libraryViewModel, null);
                composer.b0(saveEffect);
            }
            U5.e_2 saveBlock = (U5.e_2) saveEffect;
            composer.p(false);
            u0.d_2.e(saveBlock, playlistId, composer);
            // Tabs are "All Songs" followed by the name of each PlaylistEntity in visibleSongs, in
            // list order. For example, playlists named Rock and Jazz give ["All Songs", "Rock",
            // "Jazz"]. H5.p_2.j only sizes the ArrayList, because ArrayList's int constructor
            // takes a capacity.
            List allSongsTab = H5.o_2.e("All Songs");
            Iterable playlists = (List) visibleSongsState.getValue();
            ArrayList playlistNames = new ArrayList<>(H5.p_2.j(playlists, 10));
            for (PlaylistEntity entity : (Iterable<PlaylistEntity>) playlists) {
                playlistNames.add(entity.getName());
            }
            ArrayList tabs = H5.n_2.E(allSongsTab, playlistNames);
            Long selectedId = ((LibraryUiState) uiState.getValue()).selectedPlaylistId;
            List playlistsValue = (List) visibleSongsState.getValue();
            composer.R(-1116909233);
            // The selected tab index is cached in a slot. It is recomputed when either the
            // selected playlist id or the playlist list fails composer.f, or when the slot still
            // holds the sentinel.
            boolean selectionChanged = composer.f(selectedId) | composer.f(playlistsValue);
            Object selectedTab = composer.H();
            if (selectionChanged || selectedTab == empty) {
                // Tab index of the selected playlist; tab 0 is "All Songs"
                int index;
                // A null selectedPlaylistId skips the loop and reaches index 0. Otherwise each
                // non-matching entity adds one to index. A match exits the loop with index at the
                // match position, adds one for the "All Songs" tab, and the labelled break skips
                // the reset. For ids [7, 9] with 9 selected: 7 misses (index 1), 9 matches, so the
                // result is 2. With 5 selected, the iterator runs out, index becomes -1, the plain
                // break exits, and index is reset to 0.
                search: {
                    if (((LibraryUiState) uiState.getValue()).selectedPlaylistId != null) {
                        Iterator iterator = ((List) visibleSongsState.getValue()).iterator();
                        index = 0;
                        while (true) {
                            if (iterator.hasNext()) {
                                long id = ((PlaylistEntity) iterator.next()).getId();
                                Long currentId = ((LibraryUiState) uiState.getValue()).selectedPlaylistId;
                                if (currentId == null || id != currentId.longValue()) {
                                    index++;
                                    continue;
                                }
                            } else {
                                index = -1;
                            }
                            if (index >= 0) {
                                index++;
                                break search;
                            }
                            break;
                        }
                    }
                    index = 0;
                }
                selectedTab = index;
                composer.b0(selectedTab);
            }
            int selectedIndex = ((Number) selectedTab).intValue();
            composer.p(false);
            long containerColor = N0.t_2.f;
            currentViewModel = libraryViewModel;
            // The first slot receives the launchers, the tab labels, the song list and the dialog
            // holders, so its lambda can open the settings and delete dialogs by writing those
            // holders. The last slot receives the tab list and selectedIndex together with the
            // holders for deletion, content text and the selected song.
            r0.G1_2.a(null,
                    C0.i_2.b(1798667103,
                            new StreamsScaffold(action, onBack, libraryViewModel, topBarMenuState, uiState, importLauncher,
                                    createLauncher, topBarDialogState, tabs, songsState, playlistToDeleteState,
                                    showSettingsState),
                            composer),
                    C0.i_2.b(1583837950, new WalletScreenContent(currentViewModel, 3, uiState), composer),
                    C0.i_2.b(1369008797, new SnackbarHostSlots(snackbarHostState, 1), composer), null, 0, containerColor, 0L,
                    null,
                    C0.i_2.b(990630516, new LibraryContent(tabs, selectedIndex, currentViewModel, uiState, visibleSongsState,
                            playlistToDeleteState, contentTextState, selectedSongState), composer),
                    composer, 806882736, 433);
            composer.R(-1116266517);
            // The settings dialog appears only while showSettingsState is true. Its dismiss lambda
            // is StateSetter(showSettingsState, 10) and is remembered with no key, so it is built
            // once.
            if ((Boolean) showSettingsState.getValue()) {
                composer.R(-1116264695);
                Object dismissSettings = composer.H();
                if (dismissSettings == empty) {
                    dismissSettings = new StateSetter(showSettingsState, 10);
                    composer.b0(dismissSettings);
                }
                U5.a_2 onDismissSettings = (U5.a_2) dismissSettings;
                composer.p(false);
                SettingsDialogKt.SettingsDialog(onDismissSettings, null, composer, 6, 2);
            }
            composer.p(false);
            PlaylistEntity deleteCandidate = (PlaylistEntity) playlistToDeleteState.getValue();
            composer.R(-1116261633);
            // The delete dialog needs a non-null PlaylistEntity in playlistToDeleteState. Its
            // dismiss lambda, StateSetter variant 11, is remembered once. Both DiscoverContent and
            // PlaylistScreenSlots get the same holder, and DiscoverContent also gets the view
            // model and the candidate.
            if (deleteCandidate != null) {
                composer.R(-173716919);
                Object dismissDelete = composer.H();
                if (dismissDelete == empty) {
                    dismissDelete = new StateSetter(playlistToDeleteState, 11);
                    composer.b0(dismissDelete);
                }
                U5.a_2 onDismissDelete = (U5.a_2) dismissDelete;
                composer.p(false);
                r0.B1_2.a(onDismissDelete,
                        C0.i_2.b(364903381, new DiscoverContent(currentViewModel, deleteCandidate, playlistToDeleteState, 1),
                                composer),
                        null, C0.i_2.b(-108332269, new PlaylistScreenSlots(playlistToDeleteState, 5), composer), null,
                        C0.i_2.b(-581567919, new DeletePlaylistDialog(deleteCandidate, 1), composer),
                        ComposableSingletons.contentLambda17, null, 0L, 0L, 0L, 0L, 0.0F, null, composer,
                        1772598, 0, 16276);
            }
            composer.p(false);
            SavedSongEntity song = (SavedSongEntity) selectedSongState.getValue();
            // The song sheet is shown while selectedSongState holds a SavedSongEntity. The sheet's
            // title is the song's title and its list is the current songs value. The dismiss
            // lambda is remembered once, while the confirm and create callbacks are rebuilt when
            // the view model or the song changes.
            if (song != null) {
                String title = song.getTitle();
                List songs = (List) songsState.getValue();
                composer.R(-173673304);
                Object dismissSheet = composer.H();
                if (dismissSheet == empty) {
                    dismissSheet = new StateSetter(selectedSongState, 12);
                    composer.b0(dismissSheet);
                }
                U5.a_2 onDismissSheet = (U5.a_2) dismissSheet;
                composer.p(false);
                composer.R(-173671178);
                boolean confirmChanged = composer.h(currentViewModel) | composer.f(song);
                Object confirmCallback = composer.H();
                if (confirmChanged || confirmCallback == empty) {
                    confirmCallback = new SongSheetCallback(currentViewModel, song, selectedSongState, 0);
                    composer.b0(confirmCallback);
                }
                U5.c_2 onConfirm = (U5.c_2) confirmCallback;
                composer.p(false);
                composer.R(-173665782);
                boolean createSheetChanged = composer.h(currentViewModel) | composer.f(song);
                Object createSheetCallback = composer.H();
                if (createSheetChanged || createSheetCallback == empty) {
                    createSheetCallback = new SongSheetCallback(currentViewModel, song, selectedSongState, 1);
                    composer.b0(createSheetCallback);
                }
                U5.c_2 onCreate = (U5.c_2) createSheetCallback;
                composer.p(false);
                // 384 is 0x180, which fills showSongSheet's onDismiss group. Because that group is
                // non-zero, showSongSheet skips its own composer.h check for onDismiss, since the
                // remembered lambda is the same object on every pass.
                showSongSheet(title, songs, onDismissSheet, onConfirm, onCreate, composer, 384);
            }
        }
        u0.i0_2 scope = composer.r();
        if (scope != null) {
            // The passed viewModel is replaced here by currentViewModel, which is whichever view
            // model this pass resolved or kept.
            scope.d = new SongDialogContent(onBack, action, playlistId, currentViewModel, changed, 0);
        }
    }

    public static final void showTitledPanel(int primaryValue, int secondaryValue, U5.a_2 action, U5.a_2 action2,
            u0.o_2 composer, int changed) {
        composer.T(122300830);
        int dirty;
        if ((changed & 6) == 0) {
            dirty = (composer.d(primaryValue) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= composer.d(secondaryValue) ? 32 : 16;
        }
        if ((changed & 0x180) == 0) {
            dirty |= composer.h(action) ? 256 : 128;
        }
        // The action2 group (0xc00) is folded into the mask inline. The result is then compared as
        // in the other methods: 1170 means bit 0 is clear and every group holds its low value.
        if ((((changed & 0xc00) == 0 ? dirty | (composer.h(action2) ? 2048 : 1024) : dirty) & 0x493) == 1170
                && composer.y()) {
            composer.M();
        } else {
            u0.M0_2 colors = ThemeProvider.localColors;
            // Both colors come from ThemeProvider.localColors. The content lambda receives its
            // arguments in a different order from this method's: action2, action, primaryValue,
            // secondaryValue.
            r0.H2_2.a(null, null, ((Theme) composer.k(colors)).surface, ((Theme) composer.k(colors)).onSurface, 2, 0.0F,
                    null,
                    C0.i_2.b(1134784227, new PlaylistSectionContentTabs(action2, action, primaryValue, secondaryValue),
                            composer),
                    composer, 12607488, 99);
        }
        // The restart object keeps this method's own argument order along with the caller's
        // changed.
        u0.i0_2 scope = composer.r();
        if (scope != null) {
            scope.d = new TrackListContent(primaryValue, secondaryValue, action, action2, changed);
        }
    }

    public static final void showSongRow(SavedSongEntity savedSongEntity, boolean isCurrent, U5.a_2 onClick,
            U5.a_2 action, U5.a_2 action2, U5.a_2 action3, G0.q_2 modifier, u0.o_2 composer, int changed) {
        composer.T(872141977);
        int dirty;
        // Seven groups cover savedSongEntity (0x6) up to modifier (0x180000). Ints and booleans
        // use composer.d and composer.g where lambdas use composer.h and objects use composer.f.
        if ((changed & 6) == 0) {
            dirty = (composer.f(savedSongEntity) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= composer.g(isCurrent) ? 32 : 16;
        }
        if ((changed & 0x180) == 0) {
            dirty |= composer.h(onClick) ? 256 : 128;
        }
        if ((changed & 0xc00) == 0) {
            dirty |= composer.h(action) ? 2048 : 1024;
        }
        if ((changed & 0x6000) == 0) {
            dirty |= composer.h(action2) ? 16384 : 8192;
        }
        if ((changed & 0x30000) == 0) {
            dirty |= composer.h(action3) ? 131072 : 65536;
        }
        if ((0x180000 & changed) == 0) {
            dirty |= composer.f(modifier) ? 1048576 : 524288;
        }
        // 599186 is 0x92492: bit 0 clear and the low value set in all seven groups, the same rule
        // as the other methods.
        if ((0x92493 & dirty) == 599186 && composer.y()) {
            composer.M();
        } else {
            composer.R(-816962971);
            // One interaction source is remembered and passed both to ButtonStyles.materialize and
            // to the clickable modifier built from it, so both calls see the same source object.
            Object source = composer.H();
            if (source == u0.l_2.a) {
                source = new b0.l_2();
                composer.b0(source);
            }
            b0.l_2 interactionSource = (b0.l_2) source;
            composer.p(false);
            // The caller's modifier is first chained with layout.c_2.a, then passed through
            // ButtonStyles.materialize, and onClick is attached last.
            G0.q_2 clickableModifier = androidx.compose.foundation.a_2.d(
                    ButtonStyles.materialize(modifier.g(androidx.compose.foundation.layout.c_2.a), interactionSource,
                            (Boolean) composer.k(ButtonStyles.contentLocal), composer, 48),
                    interactionSource, (X.X_2) composer.k(androidx.compose.foundation.d_2.a), false, null, onClick, 28);
            // 16 serves as both the horizontal padding here (with 12 vertically) and the width of
            // the spacer between the icon and the text column.
            float horizontalPadding = 16;
            G0.q_2 paddedModifier = androidx.compose.foundation.layout.a_2.j(clickableModifier, horizontalPadding, 12);
            G0.h_2 centerVertically = G0.b_2.Z;
            c0.W_2 rowPolicy = c0.V_2.a(c0.m_2.a, centerVertically, composer, 48);
            int rowKeyHash = composer.P;
            u0.e0_2 rowLocals = composer.m();
            G0.q_2 rowModifier = G0.a_2.d(paddedModifier, composer);
            f1.j.J.getClass();
            f1.n_2 constructor = f1.i_2.b;
            // A row node is opened here. When composer.O is true a new node is made from the
            // constructor; otherwise e0 is called. The measure policy, locals and modifier are
            // then set. The key hash is written only when inserting or when the stored value
            // differs from rowKeyHash.
            composer.V();
            if (composer.O) {
                composer.l(constructor);
            } else {
                composer.e0();
            }
            f1.h_2 setMeasurePolicy = f1.i_2.e;
            u0.d_2.S(setMeasurePolicy, rowPolicy, composer);
            f1.h_2 setLocals = f1.i_2.d;
            u0.d_2.S(setLocals, rowLocals, composer);
            f1.h_2 setKeyHash = f1.i_2.f;
            if (composer.O || !V5.j.a(composer.H(), rowKeyHash)) {
                A.m_2.q(rowKeyHash, composer, rowKeyHash, setKeyHash);
            }
            f1.h_2 setModifier = f1.i_2.c;
            u0.d_2.S(setModifier, rowModifier, composer);
            c0.X_2 rowScope = c0.X_2.a;
            G0.n_2 modifierCompanion = G0.n_2.a;
            // The current song shows D7.b in the primary color at size 20. Any other song shows
            // the play icon at size 24, tinted with the border color.
            if (isCurrent) {
                composer.R(-1186031031);
                D7.b(true, ((Theme) composer.k(ThemeProvider.localColors)).primary,
                        androidx.compose.foundation.layout.c_2.j(modifierCompanion, 20), 0.0F, composer, 390, 8);
                composer.p(false);
            } else {
                composer.R(-1185837157);
                T0.f_2 playIcon = PlaylistScreens_Icons.getImmPlay();
                long tint = ((Theme) composer.k(ThemeProvider.localColors)).border;
                r0.L0_2.a(playIcon, null, androidx.compose.foundation.layout.c_2.j(modifierCompanion, 24), tint, composer,
                        432, 0);
                composer.p(false);
            }
            c0.e_2.a(androidx.compose.foundation.layout.c_2.n(modifierCompanion, horizontalPadding), composer);
            G0.q_2 weightedModifier = c0.X_2.a(rowScope, modifierCompanion);
            // The text column follows the same opening steps as the row. It reuses the constructor
            // and setters taken above, and its modifier comes from the row scope via c0.X_2.a.
            c0.x columnPolicy = c0.v_2.a(c0.m_2.c, G0.b_2.b0, composer, 0);
            int columnKeyHash = composer.P;
            u0.e0_2 columnLocals = composer.m();
            G0.q_2 columnModifier = G0.a_2.d(weightedModifier, composer);
            composer.V();
            if (composer.O) {
                composer.l(constructor);
            } else {
                composer.e0();
            }
            u0.d_2.S(setMeasurePolicy, columnPolicy, composer);
            u0.d_2.S(setLocals, columnLocals, composer);
            if (composer.O || !V5.j.a(composer.H(), columnKeyHash)) {
                A.m_2.q(columnKeyHash, composer, columnKeyHash, setKeyHash);
            }
            u0.d_2.S(setModifier, columnModifier, composer);
            String title = savedSongEntity.getTitle();
            u0.M0_2 typography = r0.t3_2.a;
            o1.H_2 titleStyle = ((r0.s3_2) composer.k(typography)).j_2;
            // The title uses weight U for the current song and R otherwise. Both title and artist
            // are limited by the 1 and 2 passed after false in the text calls.
            t1.k_2 fontWeight = isCurrent ? t1.k_2.U : t1.k_2.R;
            u0.M0_2 colors = ThemeProvider.localColors;
            r0.l3_2.b(title, null, ((Theme) composer.k(colors)).onSurface, 0L, null, fontWeight, null, 0L, null, null, 0L,
                    2, false, 1, 0, null, titleStyle, composer, 0, 3120, 55258);
            String artist = savedSongEntity.getArtist();
            o1.H_2 artistStyle = ((r0.s3_2) composer.k(typography)).l;
            r0.l3_2.b(artist, null, ((Theme) composer.k(colors)).border, 0L, null, null, null, 0L, null, null, 0L, 2,
                    false, 1, 0, null, artistStyle, composer, 0, 3120, 55290);
            composer.R(-1285378282);
            // The station line is emitted only for a non-empty station name, in the border color
            // at alpha 0.6. It sits inside its own R/p(false) group, so it can appear or disappear
            // without disturbing the calls that follow.
            if (savedSongEntity.getStationName().length() > 0) {
                String stationName = savedSongEntity.getStationName();
                o1.H_2 stationStyle = ((r0.s3_2) composer.k(typography)).o;
                r0.l3_2.b(stationName, null, N0.t_2.b(((Theme) composer.k(colors)).border, 0.6F), 0L, null, null, null,
                        0L, null, null, 0L, 0, false, 0, 0, null, stationStyle, composer, 0, 0, 65530);
            }
            composer.p(false);
            // This p(true) pairs with the V() that opened the column. The one after the three
            // buttons pairs with the row's V().
            composer.p(true);
            // Each button's flag moves its action's group down to bits 1-3: action 0xc00 shifted
            // right by 9, action2 0x6000 by 12, action3 0x30000 by 15. For example, an action
            // group of 2048 becomes 4. The first two icons are built from the song, and the third
            // is a shared singleton.
            r0.B1_2.h(action, null, false, null, null, C0.i_2.b(1095702520, new SongActionIcon(savedSongEntity, 0), composer),
                    composer, dirty >> 9 & 0xe | 0x30000, 30);
            r0.B1_2.h(action2, null, false, null, null, C0.i_2.b(501575009, new SongActionIcon(savedSongEntity, 1), composer),
                    composer, dirty >> 12 & 0xe | 0x30000, 30);
            r0.B1_2.h(action3, null, false, null, null, ComposableSingletons.contentLambda26, composer,
                    dirty >> 15 & 0xe | 0x30000, 30);
            composer.p(true);
        }
        u0.i0_2 scope = composer.r();
        if (scope != null) {
            scope.d = new SongSectionContent(savedSongEntity, isCurrent, onClick, action, action2, action3, modifier, changed);
        }
    }

    public static final void showFilterChip(String label, boolean selected, boolean alternateIcon, U5.a_2 onClick,
            u0.o_2 composer, int changed) {
        composer.T(241739808);
        int dirty;
        if ((changed & 6) == 0) {
            dirty = (composer.f(label) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= composer.g(selected) ? 32 : 16;
        }
        if ((changed & 0x180) == 0) {
            dirty |= composer.g(alternateIcon) ? 256 : 128;
        }
        int dirtyAll = (changed & 0xc00) == 0 ? dirty | (composer.h(onClick) ? 2048 : 1024) : dirty;
        if ((dirtyAll & 0x493) == 1170 && composer.y()) {
            composer.M();
        } else {
            composer.R(486551220);
            // A leading icon exists only when selected is true, and alternateIcon picks its
            // variant. An unselected chip passes null.
            C0.d_2 leadingIcon = selected ? C0.i_2.b(1194875173, new ComposableSingletons_Icon(0, alternateIcon), composer)
                    : null;
            composer.p(false);
            float chipHeight = r0.u0_2.a;
            u0.M0_2 colors = ThemeProvider.localColors;
            // The chip colors are the theme's surface, border, primary at 0.22 alpha and divider.
            // The border depends on selected and uses onPrimary and primary.
            r0.K1_2 chipColors = r0.u0_2.b(((Theme) composer.k(colors)).surface, ((Theme) composer.k(colors)).border,
                    N0.t_2.b(((Theme) composer.k(colors)).primary, 0.22F), ((Theme) composer.k(colors)).divider, composer,
                    3452);
            X.u_2 border = r0.u0_2.a(true, selected, ((Theme) composer.k(colors)).onPrimary,
                    ((Theme) composer.k(colors)).primary, composer, 240);
            // selected's group (0x30) shifted right by 3 lands in bits 1-3, and onClick's group
            // (0xc00) shifted right by 6 lands in 0x70, matching their first and second positions
            // in the chip call. For example, 32 becomes 4 and 2048 becomes 32.
            r0.a0_2.a(selected, onClick, C0.i_2.b(247972365, new TrackLabelText(label, 1), composer), null, false,
                    leadingIcon, null, null, chipColors, null, border, null, composer,
                    dirtyAll >> 3 & 0xe | 0x180 | dirtyAll >> 6 & 0x70, 0, 2776);
        }
        u0.i0_2 scope = composer.r();
        if (scope != null) {
            // The restart object keeps label, selected, alternateIcon and onClick together with
            // the caller's changed bits.
            scope.d = new ScreenRouter2(label, selected, alternateIcon, onClick, changed);
        }
    }
}
