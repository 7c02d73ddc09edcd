/*
 * Value holding the survey's height ratio and its top and bottom positions as produced by
 * SurveyLayoutCalculator. Equality covers all three floats.
 */
package app.feed;

import java.util.Objects;

public final class SurveyAdaptionResult {
    public final float bottom;
    public final float heightRatio;
    public final float top;

    public SurveyAdaptionResult(float heightRatio, float top, float bottom) {
        this.heightRatio = heightRatio;
        this.top = top;
        this.bottom = bottom;
    }

    private Object[] getValues() {
        return new Object[]{Float.valueOf(this.heightRatio), Float.valueOf(this.top), Float.valueOf(this.bottom)};
    }

    /**
     * Accepts a ratio from 0 to 1 and edges within ±10000. An infinite ratio fails the upper bound
     * and NaN fails every comparison, so a ratio from dividing by a zero target height is
     * rejected.
     */
    public final boolean isValid() {
        return this.heightRatio >= 0.0f && this.heightRatio <= 1.0f && this.top >= -10000.0f && this.top <= 10000.0f && this.bottom >= -10000.0f && this.bottom <= 10000.0f;
    }

    @Override // java.lang.Object
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SurveyAdaptionResult)) {
            return false;
        }
        return StringFormatter.arrayEquals(((SurveyAdaptionResult) obj).getValues(), getValues());
    }

    @Override // java.lang.Object
    public final int hashCode() {
        return Objects.hash(getValues());
    }

    @Override // java.lang.Object
    public final String toString() {
        return StringFormatter.format2("SurveyAdaptionResult:%s,%s,%s", getValues());
    }
}
