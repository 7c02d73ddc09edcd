/*
 * Gson-mapped response that adds a log_pb object and a hybrid_label list to BaseResponse; either
 * field stays null when its key is missing from the JSON.
 */
package app.feed;

import com.ss.android.ugc.aweme.base.api.BaseResponse;
import com.ss.android.ugc.aweme.feed.model.AwemeHybridLabelModel;
import com.ss.android.ugc.aweme.feed.model.LogPbBean;

import java.util.List;

public class FeedLabelResponse extends BaseResponse {
    @com.google.gson.annotations.SerializedName("log_pb")
    public LogPbBean logPb;
    @com.google.gson.annotations.SerializedName("hybrid_label")
    public List<AwemeHybridLabelModel> hybridLabels;
}
