/*
 * Value holder for one memory sample as MemorySampler fills and logs it; equality, hashing and the
 * text form all work on the same field list from values().
 */
package app.feed;

import java.util.Objects;

public final class MemoryReport {
    public String sceneName = "unknown";
    public long gcCount = 0L;
    public long gcTime = 0L;
    public long blockingGcCount = 0L;
    public long blockingGcTime = 0L;
    public boolean isForeground = false;
    public long nativePss = 0L;
    public long totalPss = 0L;

    public long javaUsedMemory = 0L;

    public long dalvikUsedSize = 0L;

    public long graphicsMemory = 0L;

    public long vmSize = 0L;
    public boolean isMemoryReachTop = false;


    /**
     * The order here fixes the order in toString; a new field must be added here as well, or
     * equals, hashCode and toString ignore it.
     */
    private Object[] values() {

        return new Object[] { this.sceneName, this.gcCount, this.gcTime, this.blockingGcCount, this.blockingGcTime, this.isForeground, this.nativePss, this.totalPss, this.javaUsedMemory, this.dalvikUsedSize, this.graphicsMemory, this.vmSize, this.isMemoryReachTop };

    }

    @Override
    public final boolean equals(Object other) {
        if (this != other) {
            if (!(other instanceof MemoryReport)) {
                return false;
            } else {
                final Object[] ownValues = this.values();
                final Object[] otherValues = ((MemoryReport)other).values();
                if (!FormatUtils.arrayEquals(otherValues, ownValues)) {
                    return false;
                }

            }
        }
        return true;

    }

    @Override
    public final int hashCode() {
        // The array is passed as the varargs array itself, so the hash is computed over its
        // elements.
        return Objects.hash(this.values());

    }


    @Override
    public final String toString() {
        return FormatUtils.format("MonitorMemoryInfo:%s,%s,%s,%s,%s,%s,%s,%s,%s,%s,%s,%s,%s", this.values());
    }
}
