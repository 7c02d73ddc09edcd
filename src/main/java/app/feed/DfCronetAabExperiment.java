/*
 * Reads the layered config integer df_cronet_aab_experiment_ul5, which defaults to 0.
 */
package app.feed;

public final class DfCronetAabExperiment {

    public static int getValue() {
        LayeredConfigManager.getInstance();
        return LayeredConfigManager.getInt(true, "df_cronet_aab_experiment_ul5", 0);
    }
}
