/*
 * Integer constants for the three route selection modes, valued 1 to 3, with an enum-like values
 * accessor.
 */
package app.feed;

// Route selection modes, stored as plain int values.
public final class RouteMode {
   public static final int UNKNOWN = 0x1;
   public static final int CONCURRENT_ROUTE_SELECTION = 0x2;
   public static final int SEQUENTIAL_ROUTE_SELECTION = 0x3;
   public static final int[] modes = new int[]{UNKNOWN, CONCURRENT_ROUTE_SELECTION, SEQUENTIAL_ROUTE_SELECTION};

   public static int[] values() {
      // Returns a copy so that callers cannot change the shared modes array.
      return modes.clone();
   }

   protected RouteMode() {
   }
}
