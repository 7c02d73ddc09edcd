/*
 * Gson wrapper for the list of FrequencyControlRule under "rules", nested inside
 * DataSaverFrequencyControlRules.
 */
package com.ss.android.ugc.aweme.masklayer.datasaver.frequencycontrol;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public final class FrequencyControlRules {

    @SerializedName("rules")
    public List<FrequencyControlRule> ruleList;

    public final void setRuleList(List<FrequencyControlRule> ruleList) {
        this.ruleList = ruleList;
    }
}
