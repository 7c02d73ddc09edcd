/*
 * Records session positions and timings, and Gson maps it to and from the snake_case JSON keys in
 * the annotations. It is Serializable, so it can also travel through Java serialization. The
 * no-argument constructor fills in sentinels that mark values not yet seen.
 */
package app.feed;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public final class AdSessionData implements Serializable {

    @SerializedName("all_relative_position_of_last_request")
    public List<Integer> lastRequestPositions;
    @SerializedName("absolute_session_position")
    public List<Integer> absolutePositions;
    @SerializedName("absolute_session_position_with_cross_tab")
    public List<Integer> crossTabPositions;
    @SerializedName("first_timestamp_of_enter_session")
    public long firstEnterTimestamp;
    @SerializedName("last_timestamp_of_ad_with_click")
    public long lastClickTimestamp;
    @SerializedName("last_timestamp_of_ad_with_show")
    public long lastShowTimestamp;
    @SerializedName("relative_session_position")
    public List<Integer> relativePositions;
    @SerializedName("timestamp_of_first_ad_with_click")
    public long firstClickTimestamp;
    @SerializedName("timestamp_of_first_ad_with_show")
    public long firstShowTimestamp;
    @SerializedName("last_relative_position_of_ad_with_show")
    public int lastShowPosition;
    @SerializedName("request_index_within_session")
    public int requestIndex;
    @SerializedName("last_relative_position_of_ad_with_click")
    public int lastClickPosition;
    @SerializedName("session_id")
    public String sessionId;

    public AdSessionData() {
        // Defaults are an empty session id, null position lists, and -1 for all five timestamps,
        // both last positions and the request index. Gson uses a no-argument constructor when one
        // exists, so keys missing from the JSON keep these -1 values instead of 0.
        this("", null, null, null, -1L, -1L, -1L, -1L, -1L, -1, -1, null, -1);
    }

    /**
     * Parameter order differs from field declaration order. It runs: session id; the absolute,
     * relative and cross-tab lists; first enter, show and click times; last show and click times;
     * last show and click positions; the last-request list; and finally the request index. Passing
     * arguments in field order would silently swap values of the same type. Lists are stored as
     * given, not copied.
     */
    public AdSessionData(String sessionId, List<Integer> absolutePositions, List<Integer> relativePositions,
                         List<Integer> crossTabPositions, long firstEnterTimestamp, long firstShowTimestamp, long firstClickTimestamp,
                         long lastShowTimestamp, long lastClickTimestamp, int lastShowPosition, int lastClickPosition, List<Integer> lastRequestPositions,
                         int requestIndex) {
        this.sessionId = sessionId;
        this.absolutePositions = absolutePositions;
        this.relativePositions = relativePositions;
        this.crossTabPositions = crossTabPositions;
        this.firstEnterTimestamp = firstEnterTimestamp;
        this.firstShowTimestamp = firstShowTimestamp;
        this.firstClickTimestamp = firstClickTimestamp;
        this.lastShowTimestamp = lastShowTimestamp;
        this.lastClickTimestamp = lastClickTimestamp;
        this.lastShowPosition = lastShowPosition;
        this.lastClickPosition = lastClickPosition;
        this.lastRequestPositions = lastRequestPositions;
        this.requestIndex = requestIndex;

    }
}
