/*
 * Composable lambda that shows amount as its decimal string. g takes the composer and an integer
 * of change flags, and either skips or emits a single text element.
 */
package app.wallet2;

import r0.l3_2;

// Shows the amount as plain text.
public final class AmountTextContent implements U5.e_2 {
  public final int variant;
  public final long amount;

  public AmountTextContent(int variant, long amount) {
    this.variant = variant;
    this.amount = amount;
  }

  @Override
  public final Object g(Object obj, Object obj2) {
    switch (variant) {
      case 0:
        {
          u0.o_2 composer = (u0.o_2) obj;
          // Skipping happens only when the low two bits of the flags equal 2 and y() returns true.
          // For example, with flags 6, 6 & 3 = 2, so M() runs and no text is emitted.
          if ((((Number) obj2).intValue() & 3) == 2 && composer.y()) {
            composer.M();
          } else {
            l3_2.b(String.valueOf(this.amount), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0,
                null, null, composer, 0, 0, 131070);
          }
          return G5.z_2.a;
        }
      default:
        {
          u0.o_2 composer = (u0.o_2) obj;
          if ((((Number) obj2).intValue() & 3) == 2 && composer.y()) {
            composer.M();
          } else {
            l3_2.b(String.valueOf(this.amount), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0,
                null, null, composer, 0, 0, 131070);
          }
          return G5.z_2.a;
        }
    }
  }
}
