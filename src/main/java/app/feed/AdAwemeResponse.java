package app.feed;

import com.google.gson.annotations.SerializedName;
import com.ss.android.ugc.aweme.base.api.BaseResponse;
import com.ss.android.ugc.aweme.feed.model.Aweme;

import java.util.List;

/** The reply to a profile ad request: the awemes to insert, ads among them. */
public final class AdAwemeResponse extends BaseResponse {
    @SerializedName("aweme_list")
    public List<Aweme> awemes;
}
