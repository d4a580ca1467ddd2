/*
 * Holds twenty-eight shared d_2 values, each built once during static initialisation. Each one
 * pairs a content object with its own integer and the flag false. Seven wrap ButtonContents
 * constants, twenty wrap ScreenContents constants and one wraps HomeSections.INSTANCE;
 * ScreenContents.SUPPORT_ARTIST is wrapped in SupportArtistComposable instead. The class is
 * abstract and declares only static members, so it is used only through its fields.
 */
package app.library;

import C0.d_2;

public abstract class ComposableLambdas {
    public static final d_2 addToPlaylistsText;
    public static final d_2 browseStationsButton;
    public static final d_2 cancelButton;
    public static final d_2 chooseFolderButton;
    public static final d_2 chooseSongsButton;
    public static final d_2 createAndAddButton;
    public static final d_2 discoverIcon;
    public static final d_2 discoverText;
    public static final d_2 importDescriptionText;
    public static final d_2 importMusicButton;
    public static final d_2 importMusicText;
    public static final d_2 libraryIcon;
    public static final d_2 libraryText;
    public static final d_2 newPlaylistButton;
    /**
     * Despite its name, this field wraps HomeSections.INSTANCE. Its four-argument k picks one of
     * three branches from an integer state; it does not use anything in this class.
     */
    public static final d_2 playPauseAnimation;
    public static final d_2 playlistIcon;
    public static final d_2 playlistNameText;
    public static final d_2 playlistsIcon;
    public static final d_2 playlistsText;
    public static final d_2 previousIcon;
    public static final d_2 satsAmpTitle;
    public static final d_2 searchIcon;
    public static final d_2 searchPlaylistsText;
    public static final d_2 settingsIcon;
    public static final d_2 stationsIcon;
    public static final d_2 stationsText;
    public static final d_2 streamsIcon;
    public static final d_2 streamsText;

    static {
        // These locals only alias ScreenContents constants so the constructor calls below stay
        // short. Reading them also triggers ScreenContents class initialisation before any d_2
        // here is constructed.
        ScreenContents screenContents2 = ScreenContents.LIBRARY_ICON;
        ScreenContents screenContents3 = ScreenContents.LIBRARY_TEXT;
        ScreenContents screenContents4 = ScreenContents.STREAMS_ICON;
        ScreenContents screenContents5 = ScreenContents.STREAMS_TEXT;
        ScreenContents screenContents6 = ScreenContents.PLAYLISTS_ICON;
        ScreenContents screenContents7 = ScreenContents.PLAYLISTS_TEXT;
        ScreenContents screenContents8 = ScreenContents.PLAYLIST_ICON;
        ScreenContents screenContents9 = ScreenContents.ADD_TO_PLAYLISTS_TEXT;
        ScreenContents screenContents10 = ScreenContents.SEARCH_PLAYLISTS_TEXT;
        ScreenContents screenContents11 = ScreenContents.SEARCH_ICON;
        ScreenContents screenContents12 = ScreenContents.PLAYLIST_NAME_TEXT;
        ScreenContents screenContents13 = ScreenContents.IMPORT_MUSIC_TEXT;
        ScreenContents screenContents14 = ScreenContents.IMPORT_DESCRIPTION_TEXT;
        ScreenContents screenContents15 = ScreenContents.SATSAMP_TITLE;
        ScreenContents screenContents16 = ScreenContents.STATIONS_ICON;
        ScreenContents screenContents17 = ScreenContents.STATIONS_TEXT;
        ScreenContents screenContents18 = ScreenContents.DISCOVER_ICON;
        ScreenContents screenContents19 = ScreenContents.DISCOVER_TEXT;
        ScreenContents screenContents20 = ScreenContents.PREVIOUS_ICON;
        ScreenContents screenContents21 = ScreenContents.SETTINGS_ICON;
        // Every integer passed here is distinct from the others, and from the one in
        // SupportArtistComposable. The third argument is false in all twenty-nine constructions.
        browseStationsButton = new d_2(771404585, ButtonContents.BROWSE_STATIONS, false);
        importMusicButton = new d_2(60263015, ButtonContents.IMPORT_MUSIC, false);
        previousIcon = new d_2(-1359841234, screenContents20, false);
        // This is the only entry whose content object is neither a ButtonContents nor a
        // ScreenContents. The shared singleton is passed, so every user of this field gets the
        // same instance.
        playPauseAnimation = new d_2(1265710401, HomeSections.INSTANCE, false);
        cancelButton = new d_2(246378489, ButtonContents.CANCEL, false);
        playlistIcon = new d_2(-1617089803, screenContents8, false);
        addToPlaylistsText = new d_2(-1447946028, screenContents9, false);
        searchPlaylistsText = new d_2(-908021591, screenContents10, false);
        searchIcon = new d_2(-1302425430, screenContents11, false);
        playlistNameText = new d_2(-13573264, screenContents12, false);
        satsAmpTitle = new d_2(-1850558255, screenContents15, false);
        stationsIcon = new d_2(1953585925, screenContents16, false);
        stationsText = new d_2(-2107018104, screenContents17, false);
        discoverIcon = new d_2(1703493422, screenContents18, false);
        discoverText = new d_2(-706673679, screenContents19, false);
        // The field names mirror the constant names except in a few places: previousIcon,
        // playPauseAnimation and satsAmpTitle differ in wording from what they wrap. Check the
        // constant passed, not the field name, before changing an entry.
        libraryIcon = new d_2(-1690405939, screenContents2, false);
        libraryText = new d_2(194394256, screenContents3, false);
        streamsIcon = new d_2(-789338004, screenContents4, false);
        streamsText = new d_2(1095462191, screenContents5, false);
        playlistsIcon = new d_2(111729931, screenContents6, false);
        playlistsText = new d_2(1996530126, screenContents7, false);
        // SETTINGS_ICON gives its image the description "Appearance settings", not a plain
        // settings label.
        settingsIcon = new d_2(-1195010666, screenContents21, false);
        createAndAddButton = new d_2(554164525, ButtonContents.CREATE_AND_ADD, false);
        importMusicText = new d_2(1100395100, screenContents13, false);
        importDescriptionText = new d_2(707396155, screenContents14, false);
        // The last three button fields use ButtonContents ids 6, 0 and 3. The field order here
        // does not follow the ids, so locate an entry by its constant rather than by position.
        newPlaylistButton = new d_2(1801010692, ButtonContents.NEW_PLAYLIST, false);
        chooseSongsButton = new d_2(-1637056573, ButtonContents.CHOOSE_SONGS, false);
        chooseFolderButton = new d_2(1871912833, ButtonContents.CHOOSE_FOLDER, false);
    }
}
