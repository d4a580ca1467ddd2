/*
 * Content lambda for the send button. It reads sendingState on each call and shows either a
 * size-16 progress indicator in onPrimary or the text label.
 */
package app.wallet2;

import app.download.Theme;
import app.util.Outlines;

import r0.l3_2;
import r0.z1_2;

import u0.U_2;

/** Send button content: a progress indicator while sending, otherwise "Send N sats". */
public final class SendButtonContent implements U5.f_2 {

  public final Theme theme;

  public final long amount;

  public final U_2 sendingState;

  public SendButtonContent(Theme theme, long amount, U_2 sendingState) {
    this.theme = theme;
    this.amount = amount;
    this.sendingState = sendingState;
  }

  @Override
  public final Object d(Object obj, Object obj2, Object obj3) {
    u0.o_2 localComposer = (u0.o_2) obj2;
    int localInt = ((Number) obj3).intValue();
    // Skipping needs bits 0x11 to equal 16 and y() to be true. With flags 17 the content is always
    // drawn.
    if ((localInt & 0x11) == 16 && localComposer.y()) {
      localComposer.M();
    } else if ((Boolean) this.sendingState.getValue()) {
      // Each branch opens its own group with a distinct key through R and closes it with p(false).
      localComposer.R(-1636329961);
      z1_2.a(androidx.compose.foundation.layout.c_2.j(G0.n_2.a, 16), this.theme.onPrimary, 2, 0L, 0, localComposer, 390, 24);
      localComposer.p(false);
    } else {
      localComposer.R(-1636112403);
      StringBuilder builder = new StringBuilder("Send ");
      // An amount of 21 gives "Send 21 sats".
      String str = Outlines.appendAndBuild(this.amount, " sats", builder);
      l3_2.b(str, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, localComposer, 0, 0, 131070);
      localComposer.p(false);
    }
    return G5.z_2.a;
  }
}
