/*
 * Holds one shared boxed zero for double and one for float, for use wherever a boxed zero is
 * needed.
 */
package app.feed;

public final class ZeroValues {
   public static final Double zeroDouble = 0.0D;
   public static final Float zeroFloat = 0.0F;
}
