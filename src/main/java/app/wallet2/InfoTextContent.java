/*
 * Three small composables over a text and a theme, chosen by variant. Variant 0 is a row of zap
 * icon, spacer and "Support" text, variant 1 is a zap icon described by the text, and variant 2 is
 * the text padded in the muted colour. Each branch calls M() instead of drawing when the change
 * flags allow skipping.
 */
package app.wallet2;

import app.download.Theme;
import app.ui.ZapIcon;
import app.util.Outlines;

import c0.V_2;
import c0.W_2;

import o1.H_2;

import r0.L0_2;
import r0.l3_2;
import r0.s3_2;
import r0.t3_2;

import u0.e0_2;

/** Small composables around a text: a "Support" row, a zap icon, or a padded label. */
public final class InfoTextContent implements U5.e_2 {
  public final int variant;
  public final String text;
  public final Theme theme;

  /**
   * This constructor always produces variant 1, the described icon.
   */
  public InfoTextContent(String text, Theme theme) {
    this.variant = 1;
    this.text = text;
    this.theme = theme;
  }

  public InfoTextContent(Theme theme, String text, int variant) {
    this.variant = variant;
    this.theme = theme;
    this.text = text;
  }

  @Override
  public final Object g(Object obj, Object obj2) {
    switch (variant) {
      case 0:
        {
          u0.o_2 composer = (u0.o_2) obj;
          if ((((Number) obj2).intValue() & 3) == 2 && composer.y()) {
            composer.M();
          } else {
            G0.h_2 vertical = G0.b_2.Z;
            G0.n_2 modifier = G0.n_2.a;
            W_2 rowMeasure = V_2.a(c0.m_2.a, vertical, composer, 48);
            int keyHash = composer.P;
            e0_2 locals = composer.m();
            G0.q_2 composed = G0.a_2.d(modifier, composer);
            f1.j.J.getClass();
            f1.n_2 factory = f1.i_2.b;
            composer.V();
            // O decides between creating the row node through factory with l and calling e0. The
            // setters below run in both cases.
            if (composer.O) {
              composer.l(factory);
            } else {
              composer.e0();
            }
            u0.d_2.S(f1.i_2.e, rowMeasure, composer);
            u0.d_2.S(f1.i_2.d, locals, composer);
            f1.h_2 setKeyHash = f1.i_2.f;
            // The key hash setter runs only when O is true or the value from H() differs from
            // keyHash, so an unchanged row does not set it again.
            if (composer.O || !V5.j.a(composer.H(), keyHash)) {
              Outlines.setCompositeKeyHash(keyHash, composer, keyHash, setKeyHash);
            }
            u0.d_2.S(f1.i_2.c, composed, composer);
            L0_2.a(ZapIcon.get(), null, null, this.theme.iconTint, composer, 48, 4);
            c0.e_2.a(androidx.compose.foundation.layout.c_2.j(modifier, 8), composer);
            // A text of "artist" renders as "Support artist", drawn after the icon and an 8-unit
            // spacer.
            l3_2.b("Support " + this.text, null, 0L, 0L, null, t1.k_2.U, null, 0L, null, null, 0L, 0, false, 0, 0,
                null, null, composer, 196608, 0, 131038);
            composer.p(true);
          }
          return G5.z_2.a;
        }
      case 1:
        {
          u0.o_2 composer = (u0.o_2) obj;
          if ((((Number) obj2).intValue() & 3) == 2 && composer.y()) {
            composer.M();
          } else {
            T0.f_2 icon = ZapIcon.get();
            String description = "Zap " + this.text;
            Theme theme = this.theme;
            // The description is "Zap " plus text, for example "Zap artist". The icon is sized 22
            // and tinted with the primary colour.
            L0_2.a(icon, description, androidx.compose.foundation.layout.c_2.j(G0.n_2.a, 22), theme.primary, composer, 384, 0);
          }
          return G5.z_2.a;
        }
      default:
        {
          u0.o_2 composer = (u0.o_2) obj;
          if ((((Number) obj2).intValue() & 3) == 2 && composer.y()) {
            composer.M();
          } else {
            // The style comes from the s3_2 value read through k(t3_2.a). Weight T and padding
            // values 10 and 6 are applied around the text.
            H_2 textStyle = ((s3_2) composer.k(t3_2.a)).n;
            t1.k_2 weight = t1.k_2.T;
            long line = this.theme.mutedText;
            G0.q_2 padded = androidx.compose.foundation.layout.a_2.j(G0.n_2.a, 10, 6);
            l3_2.b(this.text, padded, line, 0L, null, weight, null, 0L, null, null, 0L, 0, false, 0, 0, null, textStyle, composer, 196656,
                0, 65496);
          }
          return G5.z_2.a;
        }
    }
  }
}
