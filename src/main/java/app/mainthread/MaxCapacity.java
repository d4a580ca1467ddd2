/*
 * Reports a fixed capacity of Integer.MAX_VALUE / 2, which is 1073741823.
 */
package app.mainthread;

public final class MaxCapacity {
   public int capacity() {
      return Integer.MAX_VALUE / 2;
   }
}
