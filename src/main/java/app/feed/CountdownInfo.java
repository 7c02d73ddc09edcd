package app.feed;

import com.google.gson.annotations.SerializedName;

// Holds a timestamp and a remaining amount; toString() renders both as JSON.
public class CountdownInfo {

    @SerializedName("timestamp")
    public long timestamp;

    @SerializedName("remains")
    public long remains;

    @Override
    public String toString() {
        // Built by hand; for example, timestamp 5 and remains 3 give {"timestamp" : 5,"remains" :
        // 3}.
        return "{" +
                "\"timestamp\" : " + this.timestamp +
                ",\"remains\" : " + this.remains +
                "}";
    }
}
