package app.feed;

public final class RatioUtils {

   public static float roundTwoDecimals(double value) {
      // Rounds half to even at two places: 1.777 gives 1.78, 0.125 gives 0.12.
      return (int)Math.rint(value * 100.0D) / 100.0F;
   }

   /**
    * A null numerator counts as 1. A null or zero denominator counts as 1. Example: 16/9 gives
    * 1.78.
    */
   public static float computeRatio(Integer numerator, Integer denominator) {
      return roundTwoDecimals((double)(numerator != null ? numerator.intValue() : 1)
            / (denominator != null && denominator.intValue() != 0 ? denominator.intValue() : 1));
   }
}
