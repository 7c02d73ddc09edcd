package app.feed;

import com.google.gson.annotations.SerializedName;
import com.ss.android.ugc.aweme.base.api.BaseResponse;

/** The answer of the user feature request: the feature of the asked type, with its expiry. */
public class UserFeatureResponse extends BaseResponse {
    @SerializedName("feature")
    public RecommendFeature feature;
}
