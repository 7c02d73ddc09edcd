/*
 * Mutable set of timing values in milliseconds, all boxed Longs that stay null until assigned, so
 * an absent value and zero are distinct. Only enabledFlag starts with a value, which is false.
 */
package app.feed;

import java.util.LinkedHashMap;

public final class NullableTimingRecord {
    public Long containerCostMs;
    public Long costMs;
    public Long customCostMs;
    public Long endMs;
    public Long extraCostMs;
    public Long fontCostMs;
    public Long initCostMs;
    public Long initDataCostMs;
    public Long lynxCostMs;
    public Long startMs;
    public Long viewCostMs;

    public Long pluginCostMs, componentCostMs;

    public Boolean enabledFlag = false;

    public NullableTimingRecord() {
        new LinkedHashMap<>();
    }
}
