/*
 * Builds eighteen ComposableLambda wrappers once, in the static initializer. Each wrapper pairs a
 * fixed integer key with one of the index-selected singletons: eleven from ButtonLabelContent and
 * seven from ScreenSlotContent. The fields are static and final, so every reader of a field gets
 * the same wrapper object.
 */
package app.ui;

import composables.ComposableLambda;

// Composable lambdas wrapping the icon, text and label content singletons.
public abstract class ComposableSingletons {
  /**
   * The icon and placeholder wrappers delegate to ScreenSlotContent, whose invoke takes only a
   * composer and a changed value, with no receiver scope.
   */
  public static final ComposableLambda backIconLambda;

  public static final ComposableLambda settingsIconLambda;

  public static final ComposableLambda searchPlaceholderLambda;

  public static final ComposableLambda searchIconLambda;

  /**
   * Header wrappers belong inside lazy list items, because their content casts the receiver to
   * LazyItemScope.
   */
  public static final ComposableLambda stationsHeaderLambda;

  public static final ComposableLambda genresHeaderLambda;

  public static final ComposableLambda artistsHeaderLambda;

  public static final ComposableLambda tracksHeaderLambda;

  public static final ComposableLambda retryButtonLambda;

  public static final ComposableLambda viewOnWavlakeButtonLambda;

  public static final ComposableLambda saveButtonLambda;

  public static final ComposableLambda cancelButtonLambda;

  public static final ComposableLambda featuringTextLambda;

  public static final ComposableLambda copyInvoiceButtonLambda;

  public static final ComposableLambda backButtonLambda;

  public static final ComposableLambda invoiceOnlyButtonLambda;

  public static final ComposableLambda customAmountTextLambda;

  public static final ComposableLambda messageTextLambda;

  static {
    // Reading ScreenSlotContent.backIcon here initializes that class first, so the wrapped
    // instance already exists. Each of the eighteen keys below differs from every other.
    backIconLambda = new ComposableLambda(-1200229764, ScreenSlotContent.backIcon, false);
    settingsIconLambda = new ComposableLambda(1348922476, ScreenSlotContent.settingsIcon, false);
    searchPlaceholderLambda = new ComposableLambda(1033770141, ScreenSlotContent.searchPlaceholderText, false);
    searchIconLambda = new ComposableLambda(-1463746692, ScreenSlotContent.searchIcon, false);
    // These four wrap the ButtonLabelContent header instances, indices 6 to 9.
    stationsHeaderLambda = new ComposableLambda(561841619, ButtonLabelContent.stationsHeader, false);
    genresHeaderLambda = new ComposableLambda(-643247286, ButtonLabelContent.genresHeader, false);
    artistsHeaderLambda = new ComposableLambda(1936121419, ButtonLabelContent.artistsHeader, false);
    tracksHeaderLambda = new ComposableLambda(220522828, ButtonLabelContent.tracksHeader, false);
    retryButtonLambda = new ComposableLambda(567759347, ButtonLabelContent.retryButton, false);
    viewOnWavlakeButtonLambda = new ComposableLambda(-907083703, ButtonLabelContent.viewOnWavlakeButton, false);
    saveButtonLambda = new ComposableLambda(-452795067, ButtonLabelContent.saveButton, false);
    cancelButtonLambda = new ComposableLambda(-42184701, ButtonLabelContent.cancelButton, false);
    featuringTextLambda = new ComposableLambda(1272159838, ScreenSlotContent.featuringText, false);
    copyInvoiceButtonLambda = new ComposableLambda(-897948450, ButtonLabelContent.copyInvoiceButton, false);
    backButtonLambda = new ComposableLambda(-1601811425, ButtonLabelContent.backButton, false);
    invoiceOnlyButtonLambda = new ComposableLambda(-1785184923, ButtonLabelContent.invoiceOnlyButton, false);
    customAmountTextLambda = new ComposableLambda(831559824, ScreenSlotContent.customAmountText, false);
    messageTextLambda = new ComposableLambda(-1355891143, ScreenSlotContent.messageText, false);
  }
}
