/*
 * Holds twenty-six shared content objects. Each is a C0.d_2 built once in the static initializer
 * from a fixed int, one singleton of LibraryComposables or ButtonContentLambda, and false. The
 * fields are static final and the class is abstract, so every reader gets the same objects,
 * created when the class is first initialized. Eight entries wrap the ButtonContentLambda
 * instances in id order 0 to 7; the rest wrap LibraryComposables members.
 */
package app.playlist.ui;

public abstract class ComposableSingletons {
    public static final C0.d_2 contentLambda01;
    public static final C0.d_2 contentLambda02;
    public static final C0.d_2 contentLambda03;
    public static final C0.d_2 contentLambda04;
    public static final C0.d_2 contentLambda05;
    public static final C0.d_2 contentLambda06;
    public static final C0.d_2 contentLambda07;
    public static final C0.d_2 contentLambda08;
    public static final C0.d_2 contentLambda09;
    public static final C0.d_2 contentLambda10;
    public static final C0.d_2 contentLambda11;
    public static final C0.d_2 contentLambda12;
    public static final C0.d_2 contentLambda13;
    public static final C0.d_2 contentLambda14;
    public static final C0.d_2 contentLambda15;
    public static final C0.d_2 contentLambda16;
    public static final C0.d_2 contentLambda17;
    public static final C0.d_2 contentLambda18;
    public static final C0.d_2 contentLambda19;
    public static final C0.d_2 contentLambda20;
    public static final C0.d_2 contentLambda21;
    public static final C0.d_2 contentLambda22;
    public static final C0.d_2 contentLambda23;
    public static final C0.d_2 contentLambda24;
    public static final C0.d_2 contentLambda25;
    public static final C0.d_2 contentLambda26;

    static {
        // All 26 int literals below differ from one another, and each C0.d_2 receives exactly one
        // literal, one content object and false.
        LibraryComposables libraryComposables = LibraryComposables.INSTANCE;
        // contentLambda01 wraps the INSTANCE singleton itself rather than a named member of
        // LibraryComposables.
        contentLambda01 = new C0.d_2(-1186394333, libraryComposables, false);
        LibraryComposables backbutton = LibraryComposables.backButton;
        contentLambda02 = new C0.d_2(-1697815834, backbutton, false);
        LibraryComposables importsongslabel = LibraryComposables.importSongsLabel;
        contentLambda03 = new C0.d_2(1766467155, importsongslabel, false);
        LibraryComposables importfolderlabel = LibraryComposables.importFolderLabel;
        contentLambda04 = new C0.d_2(-759123318, importfolderlabel, false);
        LibraryComposables shufflebutton = LibraryComposables.shuffleButton;
        contentLambda05 = new C0.d_2(-93871914, shufflebutton, false);
        LibraryComposables refreshlabel = LibraryComposables.refreshLabel;
        contentLambda06 = new C0.d_2(-1123837188, refreshlabel, false);
        LibraryComposables refreshicon = LibraryComposables.refreshIcon;
        contentLambda07 = new C0.d_2(1235214783, refreshicon, false);
        LibraryComposables deleteiconbutton = LibraryComposables.deleteIconButton;
        contentLambda08 = new C0.d_2(540716314, deleteiconbutton, false);
        LibraryComposables appearancebutton = LibraryComposables.appearanceButton;
        contentLambda09 = new C0.d_2(-1603573935, appearancebutton, false);
        ButtonContentLambda buttonContentLambda = ButtonContentLambda.playerContent;
        // contentLambda10 wraps case 0 of ButtonContentLambda, the only wrapped lambda whose first
        // argument is a String; the other seven ButtonContentLambda entries take a c0.X_2
        // receiver.
        contentLambda10 = new C0.d_2(-494789986, buttonContentLambda, false);
        LibraryComposables emptylibrarylabel = LibraryComposables.emptyLibraryLabel;
        contentLambda11 = new C0.d_2(237478604, emptylibrarylabel, false);
        LibraryComposables searchplaceholder = LibraryComposables.searchPlaceholder;
        contentLambda12 = new C0.d_2(1705067493, searchplaceholder, false);
        LibraryComposables searchicon = LibraryComposables.searchIcon;
        contentLambda13 = new C0.d_2(-1638067964, searchicon, false);
        ButtonContentLambda buttonContentLambda2 = ButtonContentLambda.deleteGroupOnlyLabel;
        // contentLambda14 to contentLambda16 wrap cases 1 to 3, the "Delete group only", "Delete
        // group + songs" and "Cancel" labels.
        contentLambda14 = new C0.d_2(1191439810, buttonContentLambda2, false);
        ButtonContentLambda buttonContentLambda3 = ButtonContentLambda.deleteGroupAndSongsLabel;
        contentLambda15 = new C0.d_2(-194762005, buttonContentLambda3, false);
        ButtonContentLambda buttonContentLambda4 = ButtonContentLambda.cancelLabel;
        contentLambda16 = new C0.d_2(-1925539658, buttonContentLambda4, false);
        LibraryComposables deletehint = LibraryComposables.deleteHint;
        contentLambda17 = new C0.d_2(-818185744, deletehint, false);
        ButtonContentLambda buttonContentLambda5 = ButtonContentLambda.cancelButtonContent;
        // contentLambda18 wraps case 4, a second "Cancel" label drawn with 0L as its colour
        // instead of the textSecondary colour used by case 3.
        contentLambda18 = new C0.d_2(1062588600, buttonContentLambda5, false);
        LibraryComposables emptyiconcontent = LibraryComposables.emptyIconContent;
        contentLambda19 = new C0.d_2(-79288260, emptyiconcontent, false);
        LibraryComposables addtoplayliststitle = LibraryComposables.addToPlaylistsTitle;
        contentLambda20 = new C0.d_2(-973223171, addtoplayliststitle, false);
        LibraryComposables playlistnamelabel = LibraryComposables.playlistNameLabel;
        contentLambda21 = new C0.d_2(-1660914462, playlistnamelabel, false);
        ButtonContentLambda buttonContentLambda6 = ButtonContentLambda.createAndAddLabel;
        // contentLambda22 and contentLambda23 wrap cases 5 and 6, the "Create & add" and "New
        // playlist…" labels.
        contentLambda22 = new C0.d_2(-2113735101, buttonContentLambda6, false);
        ButtonContentLambda buttonContentLambda7 = ButtonContentLambda.newPlaylistLabel;
        contentLambda23 = new C0.d_2(-1983729908, buttonContentLambda7, false);
        LibraryComposables exitselectionbutton = LibraryComposables.exitSelectionButton;
        contentLambda24 = new C0.d_2(-382024796, exitselectionbutton, false);
        ButtonContentLambda buttonContentLambda8 = ButtonContentLambda.shuffleButtonContent;
        // contentLambda25 wraps case 7, which draws the shuffle icon before its "Shuffle" text.
        contentLambda25 = new C0.d_2(222060087, buttonContentLambda8, false);
        LibraryComposables deletebutton = LibraryComposables.deleteButton;
        // This is the last assignment, so every static final field is set by the end of this
        // block, as Java requires.
        contentLambda26 = new C0.d_2(-535541568, deletebutton, false);
    }
}
