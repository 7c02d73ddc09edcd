/*
 * One Gson-mapped frequency control rule, holding a name, a list of integer rule types,
 * pre-conditions and three interval settings: a fixed interval, a minimum interval and a list of
 * dynamic intervals. Only ruleType has a getter.
 */
package com.ss.android.ugc.aweme.masklayer.datasaver.frequencycontrol;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public final class FrequencyControlRule {

    @SerializedName("dynamic_interval")
    public List<TimeInterval> dynamicInterval;

    @SerializedName("fixed_interval")
    public TimeInterval fixedInterval;

    @SerializedName("minimum_interval")
    public TimeInterval minimumInterval;

    /**
     * Wrapped in Conditions, so the JSON nests the list under "pre_conditions" and then
     * "conditions".
     */
    @SerializedName("pre_conditions")
    public Conditions preConditions;

    @SerializedName("rule_name")
    public String ruleName;

    /**
     * This is a list, so one rule can carry several type codes. Gson leaves it null when the key
     * is absent, since the field has no initializer.
     */
    @SerializedName("rule_type")
    public List<Integer> ruleType;

    public final List<Integer> getRuleType() {
        return this.ruleType;
    }

    public final void setDynamicInterval(List<TimeInterval> dynamicInterval) {
        this.dynamicInterval = dynamicInterval;
    }

    public final void setFixedInterval(TimeInterval fixedInterval) {
        this.fixedInterval = fixedInterval;
    }

    public final void setMinimumInterval(TimeInterval minimumInterval) {
        this.minimumInterval = minimumInterval;
    }

    public final void setPreConditions(Conditions preConditions) {
        this.preConditions = preConditions;
    }

    public final void setRuleName(String ruleName) {
        this.ruleName = ruleName;
    }

    public final void setRuleType(List<Integer> ruleType) {
        this.ruleType = ruleType;
    }
}
