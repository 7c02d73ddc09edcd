/*
 * Reports true whenever the int tools_enable_3mins is nonzero, which holds by default.
 */
package app.feed;

//是否支持三分钟录制
public final class Enable3MinsConfig {
    public static boolean isEnable3Mins() {
        LayeredConfigManager.getInstance();
        return LayeredConfigManager.getInt(true,"tools_enable_3mins", 1) != 0;
    }
}
