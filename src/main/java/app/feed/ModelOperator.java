package app.feed;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * The post-processing step of a model's output: the registered operator to run and the labels
 * of the output values.
 */
public class ModelOperator {
    @SerializedName("operator")
    public String operator;
    @SerializedName("labels")
    public List<String> labels;

    public String getOperator() {
        return operator;
    }

    public List<String> getLabels() {
        return labels;
    }
}
