/*
 * Restartable content callback. Each constructor stores one screen's arguments and fixes variant,
 * and g later passes them back to TipSheet, PlayerControls or OptionList along with the composer.
 * The fields are typed Object, so their real type depends on which constructor ran, and the casts
 * in g must match that constructor.
 */
package app.wallet2;

import java.util.List;

import app.library.PlayerViewModel;
import app.tip.TipSheetKt;
import app.ui.Components;

/** Recomposition callback that re-invokes one of three composables with its saved arguments. */
public final class ContentSlotLambda implements U5.e_2 {

  public final int variant;

  public final U5.a_2 onClick;

  public final Object label;

  public final Object payload;

  public final Object subtitle;

  public final Object title;

  public final Object target;

  /**
   * Change flags captured when the callback was made. g passes them through u0.d_2.W after setting
   * bit 0.
   */
  public final int changed;

  public ContentSlotLambda(U5.a_2 onClick, U5.a_2 label, U5.a_2 payload, U5.a_2 subtitle, U5.a_2 title, PlayerViewModel player, int changed) {
    this.variant = 1;
    this.onClick = onClick;
    this.label = label;
    this.payload = payload;
    this.subtitle = subtitle;
    this.title = title;
    this.target = player;
    this.changed = changed;
  }

  public ContentSlotLambda(String label, String payload, U5.a_2 onClick, String subtitle, String title, TipViewModel viewModel, int changed) {
    this.variant = 0;
    this.label = label;
    this.payload = payload;
    this.onClick = onClick;
    this.subtitle = subtitle;
    this.title = title;
    this.target = viewModel;
    this.changed = changed;
  }

  public ContentSlotLambda(List options, String label, U5.c_2 subtitle, U5.c_2 title, U5.a_2 onClick, U5.a_2 target, int changed) {
    this.variant = 2;
    this.payload = options;
    this.label = label;
    this.subtitle = subtitle;
    this.title = title;
    this.onClick = onClick;
    this.target = target;
    this.changed = changed;
  }

  @Override
  public final Object g(Object obj, Object obj2) {
    switch (variant) {
      case 0:
        {
          u0.o_2 composer = (u0.o_2) obj;
          // OR-ing 1 forces bit 0 on before W converts the value, so changed 4 becomes 5 and
          // changed 5 stays 5.
          int flags = u0.d_2.W(changed | 1);
          String titleText = (String) title;
          // target holds a TipViewModel only for variant 0. The other constructors put a
          // PlayerViewModel or a callback here.
          TipViewModel viewModel = (TipViewModel) target;
          TipSheetKt.TipSheet((String) label, (String) payload, onClick, (String) subtitle, titleText, viewModel, composer, flags);
          return G5.z_2.a;
        }
      case 1:
        {
          u0.o_2 composer = (u0.o_2) obj;
          int flags = u0.d_2.W(changed | 1);
          U5.a_2 callback = (U5.a_2) title;
          PlayerViewModel player = (PlayerViewModel) target;
          // The argument order differs from the field names: label, payload and subtitle carry
          // callbacks here, and title is passed fifth.
          Components.PlayerControls(onClick, (U5.a_2) label, (U5.a_2) payload, (U5.a_2) subtitle, callback, player, composer, flags);
          return G5.z_2.a;
        }
      default:
        {
          u0.o_2 composer = (u0.o_2) obj;
          int flags = u0.d_2.W(changed | 1);
          Components.OptionList((List) payload, (String) label, (U5.c_2) subtitle, (U5.c_2) title, onClick, (U5.a_2) target, composer, flags);
          return G5.z_2.a;
        }
    }
  }
}
