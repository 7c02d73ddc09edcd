/*
 * Gson-mapped pair of a question and its option list, compared by value over both fields. The
 * constructor sets an empty string and EmptyList, which stay in place when the JSON lacks those
 * keys.
 */
package app.feed;

import com.google.gson.annotations.SerializedName;

import java.util.List;
import java.util.Objects;

public final class SurveyCopyWritingConfig {

    @SerializedName("question")
    public final String question;

    @SerializedName("options")
    public final List<String> options;

    public SurveyCopyWritingConfig() {
        this.question = "";
        this.options = EmptyList.INSTANCE;
    }

    /**
     * equals, hashCode and toString all go through this array, so a new field must be added here
     * to take part in them.
     */
    private Object[] getValues() {
        return new Object[] { this.question, this.options };
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        return !(other instanceof SurveyCopyWritingConfig) ?
                false :
                FormatUtils.arrayEquals(((SurveyCopyWritingConfig) other).getValues(), getValues());
    }

    @Override
    public final int hashCode() {
        return Objects.hash(getValues());
    }

    @Override
    public final String toString() {
        return FormatUtils.format2("SurveyCopyWritingSettings$SurveyConfig:%s,%s", getValues());
    }
}
