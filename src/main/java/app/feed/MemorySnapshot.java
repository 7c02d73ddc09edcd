/*
 * Plain value type for a one-off memory reading; equality, hashing and the text form all use the
 * same eight fields from values().
 */
package app.feed;

import java.util.Objects;

/**
 * Memory figures in bytes, filled by ProcessMemoryUtils.getMemorySnapshot. A field stays 0 when its
 * value could not be read.
 */
public final class MemorySnapshot {
    public long totalHeap;
    public long freeHeap;
    public long usedHeap;
    public long dalvikPss;
    public long nativePss;
    public long totalPss;
    public long graphicsMemory;
    public long vmSize;

    /**
     * The byte argument is not read; every field starts at 0.
     */
    public MemorySnapshot(byte unused) {
        super();
        this.totalHeap = 0L;
        this.freeHeap = 0L;
        this.usedHeap = 0L;
        this.dalvikPss = 0L;
        this.nativePss = 0L;
        this.totalPss = 0L;
        this.graphicsMemory = 0L;
        this.vmSize = 0L;
    }

    /**
     * A field added to the class must also be added here, or equals, hashCode and toString ignore
     * it.
     */
    private Object[] values() {
        return new Object[] { this.totalHeap, this.freeHeap, this.usedHeap, this.dalvikPss, this.nativePss, this.totalPss, this.graphicsMemory, this.vmSize };

    }


    @Override
    public final boolean equals(Object other) {
        if (this != other) {
            if (!(other instanceof MemorySnapshot)) {
                return false;
            } else {
                final Object[] otherValues = ((MemorySnapshot) other).values();
                final Object[] ownValues = this.values();
                if (!FormatUtils.arrayEquals(otherValues, ownValues)) {
                    return false;
                }
            }
        }

        return true;
    }


    @Override
    public final int hashCode() {

        // The array is passed as the varargs array, so its elements are hashed.
        return Objects.hash(this.values());
    }


    @Override
    public final String toString() {
        return FormatUtils.format("MemoryInfo:%s,%s,%s,%s,%s,%s,%s,%s", values());
    }
}
