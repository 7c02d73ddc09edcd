package app.feed;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

/**
 * Plain stand-in for the crash SDK's CPU usage section of an ANR text: the fields the summary
 * reads. Nothing here builds one, because the section parser (AnrInfo.parse) is the crash SDK's.
 */
public final class CpuUsage {
    /** The time stamp the section was taken at, as written in the text. */
    public String timeString;
    /** Sign of offset: true when the section lies after timeString. */
    public boolean positive;
    public long offset;
    public double total;
    public double user;
    public double kernel;
    public double iowait;
    public double irq;
    public double softirq;
    public double kswapd;
    public double mmcqd;
    public double kwork;
    public double systemServer;
    public double lmkd;
    public final List<Double> dex2oat = new ArrayList<>();

    /** The process using the most CPU; none is known here. */
    public MetricRecord getTopCpuProcess() {
        return null;
    }

    /** This process's own usage; none is known here. */
    public MetricRecord getSelfProcess() {
        return null;
    }

    /** Writes the section into json; with no parsed section there is nothing to write. */
    public void fill(JSONObject json, boolean isProcess) {
    }
}
