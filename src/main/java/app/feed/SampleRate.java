/*
 * Serializable base config with one Gson-mapped rate, monitor_normal; it defaults to 0.0 and is
 * reported as analyze_sample_rate.
 */
package app.feed;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class SampleRate implements Serializable {

    @SerializedName("monitor_normal")
    public final double monitorNormal;

    public SampleRate() {
        monitorNormal = 0.0;
    }

}
