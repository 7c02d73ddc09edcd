/*
 * Gson model of an ad plan: a default index, an array of plans, each holding a task list, and
 * label mappings read from the JSON key lable_index_mapping.
 */
package app.feed;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public final class AdPlanConfig implements Serializable {
    @SerializedName("default")
    public int defaultIndex;
    @SerializedName("plan")
    public AdPlanTasks[] plans;
    @SerializedName("lable_index_mapping")
    public List<String> labelIndexMapping;
}
