/*
 * Gson response model that maps the is_digg field onto the integer isDigg.
 */
package app.feed;

import com.google.gson.annotations.SerializedName;
import com.ss.android.ugc.aweme.base.api.BaseResponse;

public final class DiggResponse extends BaseResponse {
    @SerializedName("is_digg")
    public int isDigg;
}
