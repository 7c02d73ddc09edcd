/*
 * The enabled constant is computed once, when the interface initializes: local_skip_select_birate
 * equals 1, with default 0.
 */
package app.feed;

public interface LocalSkipBitrateSwitch {
    boolean enabled = initEnabled();

    static boolean initEnabled() {
        LayeredConfigManager.getInstance();
        return LayeredConfigManager.getInt(true, "local_skip_select_birate", 0) == 1;
    }
}
