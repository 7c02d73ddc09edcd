/*
 * Reads the record_hardware_profile int (default 1), which VideoEncodeConfig maps to baseline.
 */
package app.feed;

public final class RecordHardwareProfile {
    public static final int getRecordHardwareProfile() {
        LayeredConfigManager.getInstance();
        return LayeredConfigManager.getInt(true,"record_hardware_profile", 1);
    }
}
