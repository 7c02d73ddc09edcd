/*
 * Gson model of one worker's preload settings, named by worker_name, with defaults filled in by
 * the constructor. equals, hashCode and toString all work from one seven-value array returned by
 * values().
 */
package app.feed;

import com.google.gson.annotations.SerializedName;

import java.util.Objects;

public final class WorkerConfigSettingEntity {
    @SerializedName("job_expire_time")
    public int jobExpireTime;
    @SerializedName("data_load_delay")
    public int dataLoadDelay;
    @SerializedName("job_max_count")
    public int jobMaxCount;
    @SerializedName("job_loading_max_count")
    public int jobLoadingMaxCount;
    @SerializedName("worker_name")
    public String workerName;
    @SerializedName("preload_strategy")
    public String preloadStrategy;
    @SerializedName("is_force_closed")
    public boolean forceClosed;

    /**
     * Defaults: an empty worker name, an expire time of 300000 (the same as DataLoadJob's default
     * expireDuration), a delay of 2000, at most 20 jobs with 2 loading, the
     * TimeDelayDataLoadStrategy strategy name, and not force closed.
     */
    public WorkerConfigSettingEntity() {
        this.workerName = "";
        this.jobExpireTime = 300000;
        this.dataLoadDelay = 2000;
        this.jobMaxCount = 20;
        this.jobLoadingMaxCount = 2;
        this.preloadStrategy = "TimeDelayDataLoadStrategy";
        this.forceClosed = false;
    }

    private Object[] values() {
        return new Object[]{workerName, jobExpireTime, dataLoadDelay, jobMaxCount, jobLoadingMaxCount, preloadStrategy, forceClosed};
    }

    @Override
    public final boolean equals(Object obj) {
        return (this == obj) || ((obj instanceof WorkerConfigSettingEntity) && FormatUtils.arrayEquals(((WorkerConfigSettingEntity) obj).values(), values()));
    }

    @Override
    public final int hashCode() {
        return Objects.hash(values());
    }

    @Override
    public final String toString() {
        return FormatUtils.format2("WorkerConfigSettingEntity:%s,%s,%s,%s,%s,%s,%s", values());
    }
}
