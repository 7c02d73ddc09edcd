/*
 * Reads the overall score from the shared CPU Keva store, or 0 if it was never stored.
 */
package app.feed;

public final class ScoreReader {

   public static float getOverallScore() {
      return CpuInfoKevaHolder.getKeva().getFloat("overall_score", 0.0F);
   }

}
