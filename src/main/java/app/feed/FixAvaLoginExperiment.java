/*
 * Reads the fix_ava_login boolean from the A/B test manager.
 */
package app.feed;

public final class FixAvaLoginExperiment {

  public static final boolean isFixAvaLoginEnabled() {
    ABTestManager.getInstance();
    return ABTestManager.getBoolean(true, "fix_ava_login", false);
  }
}
