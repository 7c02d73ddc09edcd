/*
 * True only when the layered config int data_saver_container is 0, its default.
 */
package app.feed;

public final class DataSaverContainerGate {
    public static final boolean isContainerEnabled() {
        LayeredConfigManager.getInstance();
        return LayeredConfigManager.getInt(true, "data_saver_container", 0) == 0;
    }
}
