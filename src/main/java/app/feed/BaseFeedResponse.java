package app.feed;

import com.google.gson.annotations.SerializedName;
import com.ss.android.ugc.aweme.base.api.BaseResponse;
import com.ss.android.ugc.aweme.feed.model.LogPbBean;

/**
 * Server answer of a feed page: the common head plus the log_pb that the page's events carry.
 */
public class BaseFeedResponse extends BaseResponse {
    @SerializedName("log_pb")
    public LogPbBean logPb;

    public LogPbBean getLogPb() {
        return logPb;
    }

    public void setLogPb(LogPbBean logPb) {
        this.logPb = logPb;
    }

    public String getRequestId() {
        return super.getRequestId();
    }
}
