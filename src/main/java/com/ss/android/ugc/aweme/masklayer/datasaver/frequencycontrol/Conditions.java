/*
 * Gson wrapper for the list under "conditions"; FrequencyControlRule reads it from
 * "pre_conditions".
 */
package com.ss.android.ugc.aweme.masklayer.datasaver.frequencycontrol;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public final class Conditions {

    @SerializedName("conditions")
    public List<Condition> conditionList;

    public final void setConditionList(List<Condition> conditionList) {
        this.conditionList = conditionList;
    }
}
