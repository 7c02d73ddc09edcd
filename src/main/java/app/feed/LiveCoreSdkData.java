package app.feed;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * The live core SDK's pull data of a stream URL: the qualities it offers. LiveRoomHolder.buildRoom
 * reads getQualityList and getDefaultQuality.
 */
public class LiveCoreSdkData implements Serializable {
    @SerializedName("pull_data")
    public PullData pullData;

    public static class PullData implements Serializable {
        @SerializedName("options")
        public Options options;
    }

    public static class Options implements Serializable {
        @SerializedName("default_quality")
        public LiveCoreSdkQuality defaultQuality;
        @SerializedName("qualities")
        public List<LiveCoreSdkQuality> qualities;
    }

    /** The offered qualities in server order, or null when the data has none. */
    public List<LiveCoreSdkQuality> getQualityList() {
        return pullData == null || pullData.options == null ? null : pullData.options.qualities;
    }

    /** The quality to start with, or null when the data has none. */
    public LiveCoreSdkQuality getDefaultQuality() {
        return pullData == null || pullData.options == null ? null : pullData.options.defaultQuality;
    }
}
