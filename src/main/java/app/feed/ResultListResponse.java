/*
 * Maps a response with Gson, turning the results key into a list of permission check parameters.
 */
package app.feed;

import com.google.gson.annotations.SerializedName;
import com.ss.android.ugc.aweme.base.api.BaseResponse;

import java.util.List;

public final class ResultListResponse extends BaseResponse {

    @SerializedName("results")
    public List<PermissionCheckParams> results;

}
