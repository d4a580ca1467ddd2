/*
 * Click handler with two behaviours picked by the constructor. Variant 0 copies the current
 * address to the clipboard, saves it in the view model's address book under text when text is
 * usable, and posts a confirmation. Variant 1 submits non-blank input through a callback and
 * resets the visibility and input states.
 */
package app.wallet2;

import g1.m0_2;

import app.flow.d0_2;

import u0.L0_2;
import u0.U_2;

/**
 * Variant 0 copies the trimmed address to the clipboard and remembers it under the given key;
 * variant 1 runs the callback for non-blank text, then hides the input and clears it.
 */
public final class CopyAddressAction implements U5.a_2 {
  public final int variant;
  public final Object callback;
  public final String text;
  public final Object target;
  public final U_2 state;

  public CopyAddressAction(m0_2 clipboard, String text, TipViewModel viewModel, U_2 addressState) {
    this.variant = 0;
    this.callback = clipboard;
    this.text = text;
    this.target = viewModel;
    this.state = addressState;
  }

  public CopyAddressAction(String text, U5.a_2 callback, U_2 visibleState, U_2 inputState) {
    this.variant = 1;
    this.text = text;
    this.callback = callback;
    this.state = visibleState;
    this.target = inputState;
  }

  @Override
  public final Object a() {
    switch (variant) {
      case 0:
        {
          L0_2 addressState;
          // The clipboard gets the address after V is applied, while the address book below stores
          // the raw state value.
          o1.f_2 copied = new o1.f_2(d6.m_2.V((String) (addressState = this.state).getValue()).toString(), null, 6);
          ((g1.h_2) (m0_2) this.callback).a(copied);
          TipViewModel viewModel = (TipViewModel) this.target;
          String key = this.text;
          // No save happens for a null key or one that C accepts. The confirmation is posted
          // either way.
          if (key != null && !d6.m_2.C(key)) {
            String value = (String) addressState.getValue();
            viewModel.addressBook.save(key, value);
          }
          d0_2 error = viewModel.errorMessage;
          error.k(null, "Address copied \u2014 paste it in any wallet app.");
          return G5.z_2.a;
        }
      default:
        if (!d6.m_2.C(this.text)) {
          ((U5.a_2) this.callback).a();
          Boolean hidden = Boolean.FALSE;
          this.state.setValue(hidden);
          ((U_2) this.target).setValue("");
        }
        return G5.z_2.a;
    }
  }
}
