/*
 * Composable lambda for the zap sheet's send button. It derives the enabled flag from the sending
 * state, the address and the amount, remembers a ZapRequestAction as the click handler, and passes
 * a SendButtonContent as the button's content. The field model carries the amount and note carries
 * the TipViewModel.
 */
package app.wallet2;

import app.download.Theme;

import c0.Q_2;

import r0.B1_2;

import u0.L0_2;
import u0.U_2;

// Primary Send button, enabled once an address with "@" and a positive amount are set and no send is running.
public final class ZapSheetContent implements U5.e_2 {

  public final long model;

  public final Theme theme;

  public final TipViewModel note;

  public final U_2 addressState;

  public final String artistName;

  public final String comment;

  public final String payload;

  public final U_2 sendingState;

  public ZapSheetContent(long model, Theme theme, TipViewModel note, U_2 addressState, String artistName, String comment, String payload, U_2 sendingState) {
    this.model = model;
    this.theme = theme;
    this.note = note;
    this.addressState = addressState;
    this.artistName = artistName;
    this.comment = comment;
    this.payload = payload;
    this.sendingState = sendingState;
  }

  @Override
  public final Object g(Object obj, Object obj2) {
    u0.o_2 composer = (u0.o_2) obj;
    if ((((Number) obj2).intValue() & 3) == 2 && composer.y()) {
      composer.M();
    } else {
      U_2 sending = this.sendingState;
      boolean isSending = (Boolean) sending.getValue();
      L0_2 address = this.addressState;
      long amount = this.model;
      // Enabling needs no send running, an "@" in the address and an amount above zero. An amount
      // of 0 or a running send disables the button even with "name@domain".
      boolean hasAddress = !isSending && d6.m_2.r((String) address.getValue(), "@", false) && amount > 0L;
      Q_2 contentPadding = r0.y_2.a;
      Theme theme = this.theme;
      long onPrimary = theme.onPrimary;
      r0.x colors = r0.y_2.a(theme.primary, onPrimary, composer, 12);
      i0.d_2 shape = i0.e_2.a(14);
      composer.R(397247929);
      TipViewModel viewModel = this.note;
      // The handler is rebuilt only when one of its inputs changed or H() returns u0.l_2.a.
      // Otherwise the same instance is kept across recompositions.
      boolean changed = composer.h(viewModel) | composer.f(address) | composer.e(amount) | composer.f(this.artistName) | composer.f(this.comment) | composer.f(this.payload);
      Object remembered = composer.H();
      if (changed || remembered == u0.l_2.a) {
        String artistName = this.artistName;
        String comment = this.comment;
        long amount2 = this.model;
        String payload = this.payload;
        U_2 addressState = this.addressState;
        remembered = new ZapRequestAction(viewModel, amount2, artistName, comment, payload, addressState);
        composer.b0(remembered);
      }
      U5.a_2 action = (U5.a_2) remembered;
      composer.p(false);
      // The button gets the remembered action, the enabled flag, a shape of 14 and colours from
      // primary and onPrimary. Its content lambda is keyed -1750288208.
      B1_2.b(action, null, hasAddress, shape, colors, null, null, null, null, C0.i_2.b(-1750288208, new SendButtonContent(theme, amount, sending), composer), composer,
          805306368, 482);
    }
    return G5.z_2.a;
  }
}
