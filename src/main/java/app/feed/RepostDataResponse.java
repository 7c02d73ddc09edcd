package app.feed;

import com.google.gson.annotations.SerializedName;
import com.ss.android.ugc.aweme.base.api.BaseResponse;
import com.ss.android.ugc.aweme.repost.model.AwemeRepostData;

import java.util.List;

/** The answer of /tiktok/v1/upvote/batch_list: the repost data of each item asked for. */
public class RepostDataResponse extends BaseResponse {
    @SerializedName("data")
    public List<AwemeRepostData> dataList;

    public List<AwemeRepostData> getItems() {
        return dataList;
    }
}
