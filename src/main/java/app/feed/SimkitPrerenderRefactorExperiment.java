/*
 * Set at class load when simkit_prerender_refactor_enable_exp equals 1; the default 0 means off.
 */
package app.feed;

public final class SimkitPrerenderRefactorExperiment {
    public static boolean enabled;

    static {
        LayeredConfigManager.getInstance();
        enabled = LayeredConfigManager.getInt(true, "simkit_prerender_refactor_enable_exp", 0) == 1;
    }
}
