/*
 * Gson-bound config with one flag read from enable_3rd_tracker_using_ttnet; a missing key leaves
 * it false.
 */
package app.feed;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public final class TrackerConfig implements Serializable {
    @SerializedName("enable_3rd_tracker_using_ttnet")
    public boolean enable3rdTrackerUsingTtnet;
}
