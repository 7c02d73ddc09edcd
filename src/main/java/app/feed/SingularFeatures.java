/*
 * Snapshot of device state (battery, memory, CPU, network, display and volume) serialized by Gson
 * under the listed keys. Every field is final and set in the constructor; lowPowerMode and
 * darkMode take no argument and are always false. Equality, hashing and text use a twelve-slot
 * array in declaration order.
 */
package app.feed;

import com.google.gson.annotations.SerializedName;

import java.util.Objects;

public final class SingularFeatures {
    @SerializedName("battery_pct")
    public final float batteryPct;
    @SerializedName("is_charge")
    public final boolean isCharge;
    @SerializedName("low_power_mode")
    public final boolean lowPowerMode;
    @SerializedName("mem_avail")
    public final float memAvail;
    @SerializedName("cpu_usage")
    public final float cpuUsage;
    @SerializedName("battery_temperature")
    public final float batteryTemperature;
    @SerializedName("data_save_mode")
    public final boolean dataSaveMode;
    @SerializedName("net_connect_type")
    public final int netConnectType;
    @SerializedName("font_scale")
    public final float fontScale;
    /**
     * The serialized key is drak_mode exactly as written; changing the string changes the field
     * name in the JSON.
     */
    @SerializedName("drak_mode")
    public final boolean darkMode;
    @SerializedName("screen_brightness")
    public final float screenBrightness;
    @SerializedName("stream_music_volume")
    public final int streamMusicVolume;

    /**
     * The ten parameters skip lowPowerMode and darkMode, so the order differs from the fields: the
     * third argument is memAvail, not lowPowerMode.
     */
    public SingularFeatures(float batteryPct, boolean isCharge, float memAvail, float cpuUsage, float batteryTemperature, boolean dataSaveMode, int netConnectType, float fontScale, float screenBrightness, int streamMusicVolume) {
        this.batteryPct = batteryPct;
        this.isCharge = isCharge;
        // Fixed at false; there is no way to pass a value.
        this.lowPowerMode = false;
        this.memAvail = memAvail;
        this.cpuUsage = cpuUsage;
        this.batteryTemperature = batteryTemperature;
        this.dataSaveMode = dataSaveMode;
        this.netConnectType = netConnectType;
        this.fontScale = fontScale;
        this.darkMode = false;
        this.screenBrightness = screenBrightness;
        this.streamMusicVolume = streamMusicVolume;
    }

    private Object[] properties() {
        // Twelve slots, including the two constant flags, matching the twelve placeholders in
        // toString.
        return new Object[]{batteryPct, isCharge, lowPowerMode, memAvail, cpuUsage, batteryTemperature, dataSaveMode,
                netConnectType, fontScale, darkMode, screenBrightness, streamMusicVolume};
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof SingularFeatures)) {
            return false;
        }
        return FormatUtils.arraysEqual(((SingularFeatures) o).properties(), properties());
    }

    @Override
    public final int hashCode() {
        return Objects.hash(properties());
    }

    @Override
    public final String toString() {
        return FormatUtils.format("SingularFeatures:%s,%s,%s,%s,%s,%s,%s,%s,%s,%s,%s,%s", properties());
    }
}
