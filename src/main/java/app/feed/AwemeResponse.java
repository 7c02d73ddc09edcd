/*
 * Maps a response body with Gson, adding the returned aweme and its publish local data to
 * BaseResponse. Gson skips the transient localId, so it never comes from or goes into the JSON.
 */
package app.feed;

import com.google.gson.annotations.SerializedName;
import com.ss.android.ugc.aweme.base.api.BaseResponse;
import com.ss.android.ugc.aweme.creativetool.model.PublishLocalData;
import com.ss.android.ugc.aweme.creativetool.model.PublishShareInfo;
import com.ss.android.ugc.aweme.creativetool.model.PublishVideoInfo;
import com.ss.android.ugc.aweme.feed.model.Aweme;

public class AwemeResponse extends BaseResponse {
    @SerializedName("aweme")
    public Aweme aweme;

    @SerializedName("publish_local_data")
    public final PublishLocalData publishLocalData = new PublishLocalData(new PublishVideoInfo(""), new PublishShareInfo());

    public transient String localId;
}
