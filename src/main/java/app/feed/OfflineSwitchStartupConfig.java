/*
 * Reads the offline switch once, at class load; later changes aren't seen here.
 */
package app.feed;

public final class OfflineSwitchStartupConfig {
    public static final boolean enabled = ((Boolean) OfflineCacheSwitchGate.offlineSwitch.getValue()).booleanValue();
}
