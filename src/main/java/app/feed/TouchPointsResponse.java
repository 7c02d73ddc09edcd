/*
 * Gson model mapping touch_points to a list of TouchPoint entries, null when the field is absent.
 */
package app.feed;

import com.google.gson.annotations.SerializedName;
import com.ss.android.ugc.aweme.base.api.BaseResponse;

import java.util.List;

public final class TouchPointsResponse extends BaseResponse {
   @SerializedName("touch_points")
   public List<TouchPoint> touchPoints;
}
