/*
 * Gson model of one plan: an untyped task list under the key tasks.
 */
package app.feed;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public final class AdPlanTasks implements Serializable {
    @SerializedName("tasks")
    public List<Object> tasks;
}
