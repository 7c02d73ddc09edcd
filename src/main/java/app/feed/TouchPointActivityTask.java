/*
 * Holds one task config, mapped by Gson from the serialized names and used by ActivityTaskManager.
 * equals, hashCode and toString all work from toValues, an array of the seven fields. A field left
 * out of that array plays no part in any of them.
 */
package app.feed;

import com.google.gson.annotations.SerializedName;

import java.util.Objects;

public final class TouchPointActivityTask extends ConfigDefaults {
    @SerializedName("task_key")
    public String taskKey;
    @SerializedName("task_type")
    public int taskType;
    @SerializedName("is_auto")
    public boolean autoStart;
    @SerializedName("finish_push")
    public String finishPush;
    @SerializedName("time")
    public int time;
    @SerializedName("task_count")
    public int taskCount;
    @SerializedName("stop_auto_after_days")
    public int stopAutoAfterDays;

    public TouchPointActivityTask(String taskKey, int taskType, boolean autoStart, String finishPush, int time, int taskCount, int stopAutoAfterDays) {
        this.taskKey = taskKey;
        this.taskType = taskType;
        this.autoStart = autoStart;
        this.finishPush = finishPush;
        this.time = time;
        this.taskCount = taskCount;
        this.stopAutoAfterDays = stopAutoAfterDays;
    }

    /**
     * The order must match the seven %s in toString. Objects.hash receives this array as its
     * varargs, so the hash equals Arrays.hashCode of these values.
     */
    private Object[] toValues() {
        return new Object[]{taskKey, Integer.valueOf(taskType), Boolean.valueOf(autoStart), finishPush, Integer.valueOf(time),Integer.valueOf(taskCount),Integer.valueOf(stopAutoAfterDays)};
    }

    @Override
    public final boolean equals(Object other) {
        return this == other || (other instanceof TouchPointActivityTask && StringFormatter.arrayEquals(((TouchPointActivityTask) other).toValues(), toValues()));
    }

    @Override
    public final int hashCode() {
        return Objects.hash(toValues());
    }

    @Override
    public final String toString() {
        return StringFormatter.format2("ActivityTask:%s,%s,%s,%s,%s,%s,%s", toValues());
    }
}
