/*
 * Gson model of the general_quick_preload_config setting; a field stays null when the server omits
 * it. DataLoadManager reads a null taskMaxCount or taskLoadingMaxCount as a cue to use its
 * default. equals, hashCode and toString all work from the same four-value array.
 */
package app.feed;

import com.google.gson.annotations.SerializedName;

import java.util.Objects;

public final class DataLoadManagerSetting {
    @SerializedName("data_load_delay")
    public Integer dataLoadDelay = null;

    @SerializedName("task_max_count")
    public Integer taskMaxCount = null;

    @SerializedName("task_loading_max_count")
    public Integer taskLoadingMaxCount = null;

    @SerializedName("task_expire_time")
    public Integer taskExpireTime = null;

    /**
     * The byte argument is ignored; it only selects this constructor.
     */
    public DataLoadManagerSetting(byte unused) {
    }

    private Object[] values() {
        return new Object[]{this.dataLoadDelay, this.taskMaxCount, this.taskLoadingMaxCount, this.taskExpireTime};
    }

    @Override
    public final boolean equals(Object obj) {
        return (this == obj) || ((obj instanceof DataLoadManagerSetting) && FormatUtils.arrayEquals(((DataLoadManagerSetting) obj).values(), values()));
    }

    @Override
    public final int hashCode() {
        return Objects.hash(values());
    }

    @Override
    public final String toString() {
        return FormatUtils.format2("DataLoadManagerSetting:%s,%s,%s,%s", values());
    }
}
