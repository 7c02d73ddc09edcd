/*
 * Top-level Gson shape of the rules payload: the rule list under "frequency_control_rules" and
 * pop-up statistics under "statistics", whose fields match the parameters DataSaverApi posts.
 */
package com.ss.android.ugc.aweme.masklayer.datasaver.frequencycontrol;

import com.google.gson.annotations.SerializedName;

public final class DataSaverFrequencyControlRules {

    @SerializedName("frequency_control_rules")
    public FrequencyControlRules frequencyControlRules;

    @SerializedName("statistics")
    public FrequencyControlStatistics frequencyControlStatistics;

    public final void setFrequencyControlRules(FrequencyControlRules frequencyControlRules) {
        this.frequencyControlRules = frequencyControlRules;
    }

    public final void setFrequencyControlStatistics(FrequencyControlStatistics frequencyControlStatistics) {
        this.frequencyControlStatistics = frequencyControlStatistics;
    }
}
