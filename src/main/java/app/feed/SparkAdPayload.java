/*
 * Immutable pair of a JSON array and a SparkContext, both set once in the constructor.
 */
package app.feed;

import com.bytedance.hybrid.spark.SparkContext;

import org.json.JSONArray;

public final class SparkAdPayload {
    public final JSONArray array;
    public final SparkContext context;

    public SparkAdPayload(JSONArray array, SparkContext sparkContext) {
        this.array = array;
        this.context = sparkContext;
    }
}
