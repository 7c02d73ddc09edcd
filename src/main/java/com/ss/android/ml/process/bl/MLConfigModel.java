package com.ss.android.ml.process.bl;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * The config that ships with an on-device model: its type, the features it reads and its output
 * labels.
 */
public class MLConfigModel {
    @SerializedName("model_type")
    public String model_type;
    @SerializedName("feature_list")
    public List<Object> feature_list;
    @SerializedName("output")
    public Output output;

    /** The model's output: one label per output value. */
    public static class Output {
        @SerializedName("labels")
        public List<String> labels;
    }
}
