/*
 * Gson-mapped pop-up statistics: the last pop-up time as a long and the total count as an int.
 */
package com.ss.android.ugc.aweme.masklayer.datasaver.frequencycontrol;

import com.google.gson.annotations.SerializedName;

public final class FrequencyControlStatistics {

    @SerializedName("last_pop_up_time")
    public long lastPopUpTime;

    @SerializedName("total_counts")
    public int totalCounts;
}
