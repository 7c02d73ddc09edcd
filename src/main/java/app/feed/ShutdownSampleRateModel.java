/*
 * Holds fuse and modify flags with their rates; equality and hashing use all four values, and the
 * defaults are false and 0.0.
 */
package app.feed;

import java.util.Objects;

public final class ShutdownSampleRateModel {

    public boolean fuse;

    public boolean modify;

    /**
     * Reported as shutdown_sample_rate for "shutdown"-tagged events that were fused; modifyRate is
     * reported instead when an event was modified but not fused.
     */
    public double fuseRate;

    public double modifyRate;

    public ShutdownSampleRateModel(boolean fuse, boolean modify, double fuseRate, double modifyRate) {
        this.fuse = fuse;
        this.modify = modify;
        this.fuseRate = fuseRate;
        this.modifyRate = modifyRate;
    }

    public ShutdownSampleRateModel() {
        this(false, false, 0.0, 0.0);
    }

    private final Object[] fieldValues() {
        return new Object[] { fuse, modify, fuseRate, modifyRate };
    }

    public final boolean equals(Object other) {
        return this == other || (other instanceof ShutdownSampleRateModel) && FormatUtils.arrayEquals(((ShutdownSampleRateModel) other).fieldValues(), fieldValues());
    }

    public final int hashCode() {
        return Objects.hash(fieldValues());
    }

    public final String toString() {
        return FormatUtils.format("ShutdownSampleRateModel:%s,%s,%s,%s", fieldValues());
    }

}
