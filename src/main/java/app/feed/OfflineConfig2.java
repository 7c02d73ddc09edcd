package app.feed;

public final class OfflineConfig2 {
    /**
     * Read once when the class loads; later changes to the switch are not seen.
     */
    public static final boolean enabled = ((Boolean) OfflineModeGate2.offlineSwitch.getValue()).booleanValue();
}
