/*
 * Click handler that writes amount into amountState and empties inputState. Both variants perform
 * the same two writes.
 */
package app.wallet2;

import u0.U_2;

/** Stores the chosen amount and clears the custom amount input. */
public final class ResetAmountAction implements U5.a_2 {
  public final int variant;
  public final long amount;
  public final U_2 amountState;
  public final U_2 inputState;

  public ResetAmountAction(long amount, U_2 amountState, U_2 inputState, int variant) {
    this.variant = variant;
    this.amount = amount;
    this.amountState = amountState;
    this.inputState = inputState;
  }

  @Override
  public final Object a() {
    switch (variant) {
      case 0:
        {
          // amount is boxed to Long before being stored, then the input text is reset to "". For
          // example, picking 1000 stores 1000L and clears any typed value.
          Long value = this.amount;
          this.amountState.setValue(value);
          this.inputState.setValue("");
          return G5.z_2.a;
        }
      default:
        {
          Long value = this.amount;
          this.amountState.setValue(value);
          this.inputState.setValue("");
          return G5.z_2.a;
        }
    }
  }
}
