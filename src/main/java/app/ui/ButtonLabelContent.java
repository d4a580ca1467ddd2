/*
 * Renders eleven fixed pieces of UI text, one per shared instance. Each time invoke is called with
 * a receiver scope, a composer and a changed bitmask, the instance's index picks the renderer.
 * Indices 0 to 5 and 10 treat the scope as a TextButtonScope and emit a Text label. Indices 6 to 9
 * treat it as a LazyItemScope and emit a SectionHeader. Every renderer first passes its receiver
 * to a parameter check, then may skip emitting.
 */
package app.ui;

import app.ui.player.RadioComponents;
import buttons.TextButtonScope;
import checks.NullChecks;
import functions.ComposableFunction2;
import lang.Unit;
import lazy.LazyItemScope;
import material.TextComposables;
import modifier.Modifier2;
import runtime.Composer;

// Button labels and list section headers, chosen by index.
public final class ButtonLabelContent implements ComposableFunction2 {
  /**
   * Each instance fixes one index, and ComposableSingletons wraps all eleven. An instance must
   * only be invoked with the scope type its branch casts to, otherwise invoke throws
   * ClassCastException before anything is drawn.
   */
  public static final ButtonLabelContent viewOnWavlakeButton = new ButtonLabelContent(0);

  public static final ButtonLabelContent saveButton = new ButtonLabelContent(1);

  public static final ButtonLabelContent cancelButton = new ButtonLabelContent(2);

  public static final ButtonLabelContent copyInvoiceButton = new ButtonLabelContent(3);

  public static final ButtonLabelContent backButton = new ButtonLabelContent(4);

  public static final ButtonLabelContent invoiceOnlyButton = new ButtonLabelContent(5);

  public static final ButtonLabelContent stationsHeader = new ButtonLabelContent(6);

  public static final ButtonLabelContent genresHeader = new ButtonLabelContent(7);

  public static final ButtonLabelContent artistsHeader = new ButtonLabelContent(8);

  public static final ButtonLabelContent tracksHeader = new ButtonLabelContent(9);

  public static final ButtonLabelContent retryButton = new ButtonLabelContent(10);

  /**
   * Read once per invoke to select the branch; being final, an instance always renders the same
   * content.
   */
  public final int index;

  /**
   * Any int is accepted: 0 to 9 pick their own branch, and every other value, such as 10, 42 or
   * -1, falls through to the retry label.
   */
  public ButtonLabelContent(int index) {
    this.index = index;
  }

  @Override
  public final Object invoke(Object scope, Object composer, Object changed) {
    final int idx = index;
    if (idx == 0) return ButtonLabelContent.viewOnWavlakeText((TextButtonScope) scope, (Composer) composer, ((Number) changed).intValue());
    if (idx == 1) return ButtonLabelContent.saveText((TextButtonScope) scope, (Composer) composer, ((Number) changed).intValue());
    if (idx == 2) return ButtonLabelContent.cancelText((TextButtonScope) scope, (Composer) composer, ((Number) changed).intValue());
    if (idx == 3) return ButtonLabelContent.copyInvoiceText((TextButtonScope) scope, (Composer) composer, ((Number) changed).intValue());
    if (idx == 4) return ButtonLabelContent.backText((TextButtonScope) scope, (Composer) composer, ((Number) changed).intValue());
    if (idx == 5) return ButtonLabelContent.invoiceOnlyText((TextButtonScope) scope, (Composer) composer, ((Number) changed).intValue());
    if (idx == 6) return ButtonLabelContent.stationsHeaderText((LazyItemScope) scope, (Composer) composer, ((Number) changed).intValue());
    if (idx == 7) return ButtonLabelContent.genresHeaderText((LazyItemScope) scope, (Composer) composer, ((Number) changed).intValue());
    if (idx == 8) return ButtonLabelContent.artistsHeaderText((LazyItemScope) scope, (Composer) composer, ((Number) changed).intValue());
    if (idx == 9) return ButtonLabelContent.tracksHeaderText((LazyItemScope) scope, (Composer) composer, ((Number) changed).intValue());
    // Default branch, reached by index 10 and by any value not matched above, so those values also
    // need a TextButtonScope.
    return ButtonLabelContent.retryText((TextButtonScope) scope, (Composer) composer, ((Number) changed).intValue());
  }

  /**
   * Unlike the other button labels, this one passes a modifier built from Modifier2.INSTANCE with
   * 8, 0.0F and 2. It also uses the flags 54 and 131068 instead of null, 6 and 131070.
   */
  private static final Unit viewOnWavlakeText(TextButtonScope scope, Composer composer, int changed) {
    NullChecks.checkParameter("$this$TextButton", scope);
    // Skips only when the bits selected by 0x11 equal 16 and the composer reports skipping. For
    // example, changed 16 masks to 16 and may skip, while changed 17 masks to 17 and always
    // renders.
    if ((changed & 0x11) == 16 && composer.getSkipping()) {
      // Returns Unit without calling Text once the composer has skipped to the end of the group.
      composer.skipToGroupEnd();
      return Unit.INSTANCE;
    }
    TextComposables.Text("View on wavlake.com", androidx.compose.foundation.layout.a_2.k(Modifier2.INSTANCE, 8, 0.0F, 2), 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 54, 0, 131068);
    return Unit.INSTANCE;
  }

  private static final Unit saveText(TextButtonScope scope, Composer composer, int changed) {
    NullChecks.checkParameter("$this$TextButton", scope);
    if ((changed & 0x11) == 16 && composer.getSkipping()) {
      composer.skipToGroupEnd();
      return Unit.INSTANCE;
    }
    // Every optional argument is null or zero; only the string differs between this and the
    // cancel, copy, back, invoice-only and retry labels.
    TextComposables.Text("Save", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 131070);
    return Unit.INSTANCE;
  }

  private static final Unit cancelText(TextButtonScope scope, Composer composer, int changed) {
    NullChecks.checkParameter("$this$TextButton", scope);
    if ((changed & 0x11) == 16 && composer.getSkipping()) {
      composer.skipToGroupEnd();
      return Unit.INSTANCE;
    }
    TextComposables.Text("Cancel", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 131070);
    return Unit.INSTANCE;
  }

  private static final Unit copyInvoiceText(TextButtonScope scope, Composer composer, int changed) {
    NullChecks.checkParameter("$this$TextButton", scope);
    if ((changed & 0x11) == 16 && composer.getSkipping()) {
      composer.skipToGroupEnd();
      return Unit.INSTANCE;
    }
    TextComposables.Text("Copy invoice", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 131070);
    return Unit.INSTANCE;
  }

  private static final Unit backText(TextButtonScope scope, Composer composer, int changed) {
    NullChecks.checkParameter("$this$TextButton", scope);
    if ((changed & 0x11) == 16 && composer.getSkipping()) {
      composer.skipToGroupEnd();
      return Unit.INSTANCE;
    }
    TextComposables.Text("Back", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 131070);
    return Unit.INSTANCE;
  }

  private static final Unit invoiceOnlyText(TextButtonScope scope, Composer composer, int changed) {
    NullChecks.checkParameter("$this$TextButton", scope);
    if ((changed & 0x11) == 16 && composer.getSkipping()) {
      composer.skipToGroupEnd();
      return Unit.INSTANCE;
    }
    TextComposables.Text("Invoice only", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 131070);
    return Unit.INSTANCE;
  }

  private static final Unit stationsHeaderText(LazyItemScope scope, Composer composer, int changed) {
    // Header renderers check the receiver under the name $this$item instead of $this$TextButton.
    NullChecks.checkParameter("$this$item", scope);
    if ((changed & 0x11) == 16 && composer.getSkipping()) {
      composer.skipToGroupEnd();
      return Unit.INSTANCE;
    }
    // SectionHeader receives only the title, the composer and flag 6; the genres, artists and
    // tracks headers repeat this shape.
    RadioComponents.SectionHeader("Stations", composer, 6);
    return Unit.INSTANCE;
  }

  private static final Unit genresHeaderText(LazyItemScope scope, Composer composer, int changed) {
    NullChecks.checkParameter("$this$item", scope);
    if ((changed & 0x11) == 16 && composer.getSkipping()) {
      composer.skipToGroupEnd();
      return Unit.INSTANCE;
    }
    RadioComponents.SectionHeader("Genres", composer, 6);
    return Unit.INSTANCE;
  }

  private static final Unit artistsHeaderText(LazyItemScope scope, Composer composer, int changed) {
    NullChecks.checkParameter("$this$item", scope);
    if ((changed & 0x11) == 16 && composer.getSkipping()) {
      composer.skipToGroupEnd();
      return Unit.INSTANCE;
    }
    RadioComponents.SectionHeader("Artists", composer, 6);
    return Unit.INSTANCE;
  }

  private static final Unit tracksHeaderText(LazyItemScope scope, Composer composer, int changed) {
    NullChecks.checkParameter("$this$item", scope);
    if ((changed & 0x11) == 16 && composer.getSkipping()) {
      composer.skipToGroupEnd();
      return Unit.INSTANCE;
    }
    RadioComponents.SectionHeader("Tracks", composer, 6);
    return Unit.INSTANCE;
  }

  private static final Unit retryText(TextButtonScope scope, Composer composer, int changed) {
    NullChecks.checkParameter("$this$TextButton", scope);
    if ((changed & 0x11) == 16 && composer.getSkipping()) {
      composer.skipToGroupEnd();
      return Unit.INSTANCE;
    }
    TextComposables.Text("Retry", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 131070);
    return Unit.INSTANCE;
  }
}
