/*
 * Holds the VM monitor settings read from three JSON arrays: a [waterLineMB, collectSizeMB] pair
 * that replaces the defaults 350 and 650 only when exactly two entries are given, a parameter
 * array kept as is for VmMonitor.setParams, and a list of bit positions folded into the
 * mprotectProts mask.
 */
package app.feed;

import org.json.JSONArray;

public final class VmMonitorConfig {
    public final int monitorType;

    public final JSONArray paramArray;
    public int mprotectProts;
    public int waterLineMB;

    public int collectSizeMB;

    public VmMonitorConfig(int i, JSONArray jSONArray, JSONArray jSONArray2, JSONArray jSONArray3) {
        this.waterLineMB = 350;
        this.collectSizeMB = 650;
        this.monitorType = i;
        this.paramArray = jSONArray2;
        if (jSONArray != null && jSONArray.length() == 2) {
            this.waterLineMB = jSONArray.optInt(0);
            this.collectSizeMB = jSONArray.optInt(1);
        }
        if (jSONArray3 != null) {
            this.mprotectProts = 0;
            for (int i2 = 0; i2 < jSONArray3.length(); i2++) {
                // Example: [0, 2] gives 1 | 4 = 5, and a repeated position changes nothing; with a
                // null array the mask keeps its default 0.
                this.mprotectProts |= 1 << jSONArray3.optInt(i2);
            }
        }
    }

    @Override
    public final String toString() {
        return "VmMonitorConfig{monitorType=" + this.monitorType + ", waterLineMB=" + this.waterLineMB + ", collectSizeMB=" + this.collectSizeMB + ", mMprotectProts=" + this.mprotectProts + "}";
    }
}
