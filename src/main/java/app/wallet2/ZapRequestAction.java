/*
 * Send-button handler that reads the address state. Input without "@" gets an error message;
 * otherwise the handler marks the view model as loading, clears its error and launches
 * SendZapLambda in the view model's scope.
 */
package app.wallet2;

import androidx.lifecycle.ViewModelKt;

import app.flow.d0_2;

import u0.U_2;

/** Validates the entered Lightning address and starts sending the zap. */
public final class ZapRequestAction implements U5.a_2 {

  public final TipViewModel model;

  public final long amount;

  public final String artistName;

  public final String comment;

  public final String payload;

  public final U_2 addressState;

  public ZapRequestAction(TipViewModel model, long amount, String artistName, String comment, String payload, U_2 addressState) {
    this.model = model;
    this.amount = amount;
    this.artistName = artistName;
    this.comment = comment;
    this.payload = payload;
    this.addressState = addressState;
  }

  @Override
  public final Object a() {
    String str = (String) this.addressState.getValue();
    TipViewModel loc = this.model;
    String artist = this.artistName;
    str = d6.m_2.H(d6.m_2.V(str).toString(), "lightning:");
    // Only the presence of "@" is checked, so "name@domain" passes while "name" posts the error.
    // The value passed on is str after V and H are applied.
    boolean hasAt = d6.m_2.r(str, "@", false);
    d0_2 error = loc.errorMessage;
    if (!hasAt) {
      error.k(null, "Enter a name@domain Lightning address.");
    } else {
      Boolean flag = Boolean.TRUE;
      d0_2 loading = loc.isLoading;
      loading.k(null, flag);
      error.i(null);
      j2.a_2 scope = ViewModelKt.getViewModelScope(loc);
      String comment = this.comment;
      String payload = this.payload;
      long amount = this.amount;
      // The lambda receives the checked address along with the amount, artist, comment and payload
      // captured at construction.
      g6.B_2.s(scope, null, null, new SendZapLambda(loc, str, amount, artist, comment, payload, null), 3);
    }
    return G5.z_2.a;
  }
}
