// Stand-in for the outside on-device model library: a model's config (its type, input features
// and output labels), read from the model package's JSON.
package com.ss.android.ml.process.bl;

import java.util.List;

public class MLConfigModel {
    public String model_type;
    public List<Object> feature_list;
    public Output output;

    public static class Output {
        public List<String> labels;
    }
}
