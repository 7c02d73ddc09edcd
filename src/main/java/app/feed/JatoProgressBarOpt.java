/*
 * Picks a boolean from a lazy setting when ExperimentFlags is enabled, else from layered config
 * key "jato_progress_bar_opt" with default false.
 */
package app.feed;

public final class JatoProgressBarOpt {
    public static final LazyFactoryValue progressBarEnabled = LazyFactory.create(StringTable.get(424));

    public static boolean isJatoProgressBarEnabled() {
        if (ExperimentFlags.isEnabledFlag()) {
            return ((Boolean) progressBarEnabled.getValue()).booleanValue();
        }
        LayeredConfigManager.getInstance();
        return LayeredConfigManager.getBoolean(true, "jato_progress_bar_opt", false);
    }
}
