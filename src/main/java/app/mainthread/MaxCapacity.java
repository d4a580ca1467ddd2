package app.mainthread;

/**
 * Fixed capacity bound.
 */
public final class MaxCapacity {
   // Integer.MAX_VALUE / 2
   public int capacity() {
      // 1073741823 = 2^30 - 1, half of Integer.MAX_VALUE rounded down.
      return 1073741823;
   }
}
