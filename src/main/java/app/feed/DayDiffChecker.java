package app.feed;

public final class DayDiffChecker {

  /**
   * Compares versionCode with the app's own version code; a negative minDiff always passes.
   */
  public static boolean isDayDiffAtLeast(int versionCode, int minDiff) {
    if (minDiff < 0) {
      return true;
    }
    int now = (int) AppEnvironmentHolder.versionInfo.versionCode;

    // Example: 260503 gives 26*10 + 5 = 265; the same is done to the app's code.
    int diff = (versionCode / 10000) * 10 + (versionCode / 100) % 100 - (now / 10000 * 10 + (now / 100) % 100);
    return diff >= minDiff;
  }
}
