/*
 * Native heap tracking settings parsed from a positional JSON array: polling seconds, water line
 * MB, collect size MB and a dump flag.
 */
package app.feed;

import org.json.JSONArray;

public final class NativeHeapTrackConfig {
    public boolean isEnabled;
    public int waterLineMB = 350;
    public int pollingCycleSeconds = 60;
    public boolean needDumpMemInfo;
    public int collectSizeMB = 650;

    public NativeHeapTrackConfig(JSONArray params) {
        try {
            // isEnabled is true whenever the object is built, with or without params.
            this.isEnabled = true;
            // The defaults hold only when params is null. A given array replaces all four values,
            // and missing slots become 0 or false; for example, [30, 400] gives 30 s, 400 MB and a
            // collect size of 0.
            if (params != null) {
                this.pollingCycleSeconds = params.optInt(0);
                this.waterLineMB = params.optInt(1);
                this.collectSizeMB = params.optInt(2);
                this.needDumpMemInfo = params.optBoolean(3);
            }
        } catch (Exception ignore) {
        }
    }

    @Override
    public final String toString() {
        return "NativeHeapTrackConfig{pollingCycleSecons=" + this.pollingCycleSeconds + ", waterLineMB=" + this.waterLineMB + ", collectSizeMB=" + this.collectSizeMB + ", needDumpMemInfo=" + this.needDumpMemInfo + ", isEnable=" + this.isEnabled + "}";
    }
}
