/*
 * Gson model of the manager-wide limits, with built-in defaults. DataLoadManager reads
 * allWorkerLoadingJobMaxCount, eachWorkerPrepareJobMaxCount, eachPauseDataloadJobTime and
 * rebornTime from its defaultConfig instance when no server value applies. equals, hashCode and
 * toString are built on one five-value array.
 */
package app.feed;

import com.google.gson.annotations.SerializedName;

import java.util.Objects;

public final class ManagerConfigSettingEntity {
    @SerializedName("all_worker_loading_job_max_count")
    public int allWorkerLoadingJobMaxCount;
    @SerializedName("each_worker_prepare_job_max_count")
    public int eachWorkerPrepareJobMaxCount;
    @SerializedName("each_pause_dataload_job_time")
    public int eachPauseDataloadJobTime;
    @SerializedName("reborn_time")
    public final int rebornTime;
    @SerializedName("self_destory_boom_max_count")
    public final int selfDestroyBoomMaxCount;

    /**
     * Defaults: 4 loading jobs across all workers, 6 prepared jobs per worker, 5000 as the base
     * expire offset, 5 for selfDestroyBoomMaxCount, and 30000 ms of cool-down after selfDestroy.
     * The byte argument is ignored.
     */
    public ManagerConfigSettingEntity(byte unused) {
        this.allWorkerLoadingJobMaxCount = 4;
        this.eachWorkerPrepareJobMaxCount = 6;
        this.eachPauseDataloadJobTime = 5000;
        this.selfDestroyBoomMaxCount = 5;
        this.rebornTime = 30000;
    }

    private Object[] values() {
        return new Object[]{Integer.valueOf(this.allWorkerLoadingJobMaxCount), Integer.valueOf(this.eachWorkerPrepareJobMaxCount), Integer.valueOf(this.eachPauseDataloadJobTime), Integer.valueOf(this.selfDestroyBoomMaxCount), Integer.valueOf(this.rebornTime)};
    }

    @Override
    public final boolean equals(Object obj) {
        return (this == obj) || ((obj instanceof ManagerConfigSettingEntity) && FormatUtils.arrayEquals(((ManagerConfigSettingEntity) obj).values(), values()));
    }

    @Override
    public final int hashCode() {
        return Objects.hash(values());
    }

    @Override
    public final String toString() {
        return FormatUtils.format2("ManagerConfigSettingEntity:%s,%s,%s,%s,%s", values());
    }
}
