/*
 * Integer codes for dispatch outcomes; values() returns a copy of VALUES, so callers can change
 * the result without touching the shared array.
 */
package app.feed;

public final class DispatchType {
        public static final int DISPATCH_DELAY = 4;
        public static final int DISPATCH_DROP = 3;
        public static final int DISPATCH_HIT = 2;
        public static final int DISPATCH_NONE = 1;
        public static final int[] VALUES = new int[]{1, 2, 3, 4};

        public static int[] values() {
            return (int[]) VALUES.clone();
        }

        protected DispatchType() {
        }
}
