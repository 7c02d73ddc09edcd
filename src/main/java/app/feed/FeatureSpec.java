package app.feed;

import com.google.gson.annotations.SerializedName;

/** One input feature of a model: the registered operator that computes it from the inputs. */
public class FeatureSpec {
    @SerializedName("operator")
    public String operator;

    public String getOperator() {
        return operator;
    }
}
