/*
 * Mutable record of stage start and end timestamps, each a nullable Long. Its text form is the
 * HybridRenderTimingStats derived from it, so toString recomputes every duration on each call.
 */
package app.feed;

import java.util.LinkedHashMap;

public final class TimestampRecord {
    public Long containerType;
    public Long customInitEnd;
    public Long customInitStart;
    public Long fontEnd;
    public Long fontStart;
    public Long globalPropsEnd;
    public Long globalPropsStart;
    public Long initDataEnd;
    public Long initDataStart;
    public Long jsbEnd;
    public Long jsbStart;
    public Long lynxViewInitEnd;
    public Long lynxViewInitStart;
    public Long renderEnd;
    public Long renderStart;
    public Long startTime;
    public Long templateEnd;
    public Long templateStart;
    public Long pluginStart, pluginEnd, componentStart, componentEnd;
    public Long extraInfoStart;
    /**
     * Both extra-info stamps start at 0 rather than null, so prepareExtraInfoCost stays 0 until
     * both are set.
     */
    public Long extraInfoEnd = extraInfoStart = 0L;
    /** The time the initial template data was merged and handed to render (TemplateInitRunnable). */
    public Long extraTimestamp;

    public TimestampRecord() {
        new LinkedHashMap<>();
    }

    @Override
    public final String toString() {
        return new HybridRenderTimingStats(this).toString();
    }

    /**
     * Maps null to 0, so durations can be computed from partly filled records.
     */
    public static long toMillis(Long value) {
        return value != null ? value : 0L;
    }
}
