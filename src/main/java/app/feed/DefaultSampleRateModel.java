/*
 * Pairs an on/off flag with an optional SampleRate; equality and hashing use both values.
 */
package app.feed;

import java.util.Objects;

public final class DefaultSampleRateModel {

    /**
     * Must be true for ReportUtils.applyGuard to add the "analyze" tag.
     */
    public boolean enabled;

    /**
     * When null, NetworkReportTask reports an analyze sample rate of 0.0.
     */
    public SampleRate config;

    public DefaultSampleRateModel(boolean enabled, SampleRate config) {
        this.enabled = enabled;
        this.config = config;
    }

    public DefaultSampleRateModel() {
        this(false, null);
    }

    private final Object[] fieldValues() {
        return new Object[] { enabled, config };
    }

    public final boolean equals(Object other) {
        return this == other || (other instanceof DefaultSampleRateModel) && FormatUtils.arrayEquals(((DefaultSampleRateModel) other).fieldValues(), fieldValues());
    }

    public final int hashCode() {
        return Objects.hash(fieldValues());
    }

    public final String toString() {
        return FormatUtils.format("DefaultSampleRateModel:%s,%s", fieldValues());
    }

}
