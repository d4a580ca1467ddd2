/*
 * Holds static composable-lambda wrappers for the playlist screens' labels, icons and dialog
 * buttons. Each one is built once in the static initializer around one of the shared
 * DialogButtonContent or PlaylistMenuContent instances. Callers read these fields instead of
 * creating content objects, so wrappers around the same kind share one instance. The class is
 * abstract and declares only static members.
 */
package app.playlist.ui2;

import lambdas.ComposableLambda;

public abstract class PlaylistComposables {
    public static final ComposableLambda deleteButton;
    public static final ComposableLambda deleteCancelButton;
    public static final ComposableLambda deletePlaylistTitle;
    public static final ComposableLambda playlistsTitle;
    public static final ComposableLambda backIcon;
    public static final ComposableLambda sortIcon;
    public static final ComposableLambda newPlaylistIcon;
    public static final ComposableLambda searchPlaceholder;
    public static final ComposableLambda searchIcon;
    public static final ComposableLambda nameAscText;
    public static final ComposableLambda nameDescText;
    public static final ComposableLambda newestFirstText;
    public static final ComposableLambda oldestFirstText;
    public static final ComposableLambda createPlaylistButton;
    public static final ComposableLambda renameIcon;
    public static final ComposableLambda deleteIcon;
    public static final ComposableLambda createButton;
    public static final ComposableLambda createCancelButton;
    public static final ComposableLambda newPlaylistTitle;
    public static final ComposableLambda playlistNameLabel;
    public static final ComposableLambda renameButton;
    public static final ComposableLambda renameCancelButton;
    public static final ComposableLambda renamePlaylistTitle;
    public static final ComposableLambda newNameLabel;

    static {
        deleteButton = new ComposableLambda(1274059590, DialogButtonContent.deleteDialogButton, false);
        // The three cancel wrappers use different kinds that all draw Cancel: deleteCancelButton
        // uses kind 4, createCancelButton kind 3 and renameCancelButton kind 6.
        deleteCancelButton = new ComposableLambda(-94401020, DialogButtonContent.cancelDialogButtonAlt, false);
        deletePlaylistTitle = new ComposableLambda(-1548832673, PlaylistMenuContent.deletePlaylistTitle, false);
        playlistsTitle = new ComposableLambda(596604568, PlaylistMenuContent.playlistsTitle, false);
        backIcon = new ComposableLambda(1929472629, PlaylistMenuContent.backIcon, false);
        sortIcon = new ComposableLambda(-422733654, PlaylistMenuContent.sortIcon, false);
        newPlaylistIcon = new ComposableLambda(1404372577, PlaylistMenuContent.newPlaylistIcon, false);
        searchPlaceholder = new ComposableLambda(889651864, PlaylistMenuContent.searchPlaylistsHint, false);
        searchIcon = new ComposableLambda(1986969753, PlaylistMenuContent.searchIcon, false);
        nameAscText = new ComposableLambda(1516208374, PlaylistMenuContent.nameAscOption, false);
        nameDescText = new ComposableLambda(230545069, PlaylistMenuContent.nameDescOption, false);
        newestFirstText = new ComposableLambda(1048440430, PlaylistMenuContent.newestFirstOption, false);
        oldestFirstText = new ComposableLambda(1866335791, PlaylistMenuContent.oldestFirstOption, false);
        createPlaylistButton = new ComposableLambda(-1704319907, DialogButtonContent.createPlaylistDialogButton, false);
        // Field names do not always describe the content: renameIcon wraps PlaylistMenuContent
        // kind 4, the EditIcon image with a Rename description, and deleteIcon wraps kind 5.
        renameIcon = new ComposableLambda(464447162, PlaylistMenuContent.renameOption, false);
        deleteIcon = new ComposableLambda(1091762147, PlaylistMenuContent.deleteOption, false);
        createButton = new ComposableLambda(296813669, DialogButtonContent.createDialogButton, false);
        createCancelButton = new ComposableLambda(1243851555, DialogButtonContent.cancelDialogButton, false);
        // newPlaylistTitle wraps kind 6, the New Playlist text, and renamePlaylistTitle wraps kind
        // 8, the Rename Playlist text.
        newPlaylistTitle = new ComposableLambda(-1419702402, PlaylistMenuContent.newPlaylistOption, false);
        playlistNameLabel = new ComposableLambda(1026539267, PlaylistMenuContent.playlistNameHint, false);
        renameButton = new ComposableLambda(1470258148, DialogButtonContent.renameDialogButton, false);
        renameCancelButton = new ComposableLambda(925385574, DialogButtonContent.cancelDefaultButton, false);
        renamePlaylistTitle = new ComposableLambda(1239241387, PlaylistMenuContent.renamePlaylistOption, false);
        newNameLabel = new ComposableLambda(-1711795322, PlaylistMenuContent.newNameHint, false);
    }
}
