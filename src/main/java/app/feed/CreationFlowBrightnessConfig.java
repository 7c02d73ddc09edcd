/*
 * Returns true only when "creation_flow_max_brightness" is exactly 1; the fallback 0 and any other
 * value mean off.
 */
package app.feed;

public final class CreationFlowBrightnessConfig {
    public static final boolean isMaxBrightnessEnabled() {
        LayeredConfigManager.getInstance();
        return LayeredConfigManager.getInt(true, "creation_flow_max_brightness", 0) == 1;
    }
}
