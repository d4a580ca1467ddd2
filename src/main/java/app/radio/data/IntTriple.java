/*
 * Holds three int values, fixed at construction and read through public final fields.
 */
package app.radio.data;

public final class IntTriple {
   public final int first;
   public final int second;
   public final int third;

   public IntTriple(int first, int second, int third) {
      this.first = first;
      this.second = second;
      this.third = third;
   }
}
