/*
 * Mutable holder of four float parameters with defaults (pregain 0.25, threshold -18, ratio 8,
 * predelay 0.007) and one plain setter for each; it has no other logic.
 */
package com.ss.android.ugc.aweme.video.experiment.ttlite;

public final class VolumeBalanceData {

    public float pregain = 0.25f;

    public float threshold = -18.0f;

    public float ratio = 8.0f;

    public float predelay = 0.007f;

    public final void setPredelay(float f) {
        this.predelay = f;
    }

    public final void setPregain(float f) {
        this.pregain = f;
    }

    public final void setRatio(float f) {
        this.ratio = f;
    }

    public final void setThreshold(float f) {
        this.threshold = f;
    }
}
