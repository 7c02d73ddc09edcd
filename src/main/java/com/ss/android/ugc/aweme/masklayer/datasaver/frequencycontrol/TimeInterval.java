/*
 * Gson-mapped interval holding a duration, lower and upper bounds and a unit code, all ints. Only
 * lowerBound has a getter.
 */
package com.ss.android.ugc.aweme.masklayer.datasaver.frequencycontrol;

import com.google.gson.annotations.SerializedName;

public final class TimeInterval {

    @SerializedName("duration")
    public int duration;

    @SerializedName("lower_bound")
    public int lowerBound;

    /**
     * The JSON key "unit" maps to timeUnit; this class stores the code without interpreting it.
     */
    @SerializedName("unit")
    public int timeUnit;

    @SerializedName("upper_bound")
    public int upperBound;

    public final int getLowerBound() {
        return this.lowerBound;
    }

    public final void setDuration(int duration) {
        this.duration = duration;
    }

    public final void setLowerBound(int lowerBound) {
        this.lowerBound = lowerBound;
    }

    public final void setTimeUnit(int timeUnit) {
        this.timeUnit = timeUnit;
    }

    public final void setUpperBound(int upperBound) {
        this.upperBound = upperBound;
    }
}
