/*
 * Holds one C0.d_2 wrapper for each of the eighteen shared content bodies: thirteen from
 * StreamDialogContent and five from DialogButtonContent. Each wrapper pairs its body with its own
 * int constant and false, and callers reference these static objects directly.
 */
package app.stream;

/**
 * The class is abstract and has no instance members. It only carries the constants, so no subclass
 * or instance is needed to reach them.
 */
public abstract class StreamDialogLambdas {
    /**
     * The eighteen int arguments are all distinct, and no body instance is wrapped twice.
     * CancelLabel and FallbackCancelLabel draw the same text but still get separate wrappers.
     */
    public static final C0.d_2 RenameLabelLambda = new C0.d_2(1323196297, DialogButtonContent.RenameLabel, false);
    public static final C0.d_2 CancelLabelLambda = new C0.d_2(-2024733113, DialogButtonContent.CancelLabel, false);
    public static final C0.d_2 ThemedIconTintLambda = new C0.d_2(-866838717, StreamDialogContent.ThemedIconTint, false);
    public static final C0.d_2 RenameStreamTitleLambda = new C0.d_2(-393319774, StreamDialogContent.RenameStreamTitle, false);
    public static final C0.d_2 DisplayNameLabelLambda = new C0.d_2(2052921895, StreamDialogContent.DisplayNameLabel, false);
    public static final C0.d_2 BackIconLambda = new C0.d_2(-1126307970, StreamDialogContent.BackIcon, false);
    public static final C0.d_2 AddStreamUrlButtonLambda = new C0.d_2(335080947, StreamDialogContent.AddStreamUrlButton, false);
    public static final C0.d_2 SearchPlaceholderLambda = new C0.d_2(-558635679, StreamDialogContent.SearchPlaceholder, false);
    public static final C0.d_2 SearchIconLambda = new C0.d_2(-500653406, StreamDialogContent.SearchIcon, false);
    public static final C0.d_2 ItemSpacerLambda = new C0.d_2(-1472191591, DialogButtonContent.ItemSpacer, false);
    public static final C0.d_2 AddLabelLambda = new C0.d_2(-366761551, DialogButtonContent.AddLabel, false);
    public static final C0.d_2 FallbackCancelLabelLambda = new C0.d_2(-1405346125, DialogButtonContent.FallbackCancelLabel, false);
    public static final C0.d_2 TrailingIconLambda = new C0.d_2(-300960457, StreamDialogContent.TrailingIcon, false);
    public static final C0.d_2 AddStreamTitleLambda = new C0.d_2(-820252744, StreamDialogContent.AddStreamTitle, false);
    public static final C0.d_2 StreamUrlHintLambda = new C0.d_2(1530067145, StreamDialogContent.StreamUrlHint, false);
    public static final C0.d_2 UrlExampleHintLambda = new C0.d_2(1395484456, StreamDialogContent.UrlExampleHint, false);
    public static final C0.d_2 DisplayNameHintLambda = new C0.d_2(1919345984, StreamDialogContent.DisplayNameHint, false);
    public static final C0.d_2 StreamsTitleLambda = new C0.d_2(1558534497, StreamDialogContent.StreamsTitle, false);
}
