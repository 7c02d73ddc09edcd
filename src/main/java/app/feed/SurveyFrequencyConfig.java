/*
 * Gson-mapped record of an interval, a target index and a survey id, compared by value over all
 * three fields.
 */
package app.feed;

import com.google.gson.annotations.SerializedName;

import java.util.Objects;

public final class SurveyFrequencyConfig {

    @SerializedName("interval_day")
    public final int intervalDay;

    @SerializedName("target_index")
    public final int targetIndex;

    @SerializedName("survey_id")
    public final String surveyId;

    public SurveyFrequencyConfig() {
        // Both ints start at -1 and the id at a fixed string, and these stay when the JSON lacks
        // the keys.
        this.intervalDay = -1;
        this.targetIndex = -1;
        this.surveyId = "lite_feed_survey_01";
    }

    /**
     * equals, hashCode and toString share this array in field order, and the toString template has
     * one %s per entry, so fields must be added to both.
     */
    private Object[] getValues() {
        return new Object[] { this.intervalDay, this.targetIndex, this.surveyId };
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        return !(other instanceof SurveyFrequencyConfig) ?
                false :
                FormatUtils.arrayEquals(((SurveyFrequencyConfig) other).getValues(), getValues());
    }

    @Override
    public final int hashCode() {
        return Objects.hash(getValues());
    }

    @Override
    public final String toString() {
        return FormatUtils.format2("SurveyFrequencySettings$SurveyFrequencyConfig:%s,%s,%s", getValues());
    }
}
