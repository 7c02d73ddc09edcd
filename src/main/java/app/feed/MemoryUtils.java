/*
 * Maps memory amounts to fixed labelled ranges for crash reports. getMemoryBucket converts a
 * kilobyte total to bytes and tests thresholds from the largest down. getUsageBucket compares
 * usage against a fixed ceiling from getMaxHeapSize, using float arithmetic. The width and count
 * checks are plain thresholds.
 */
package app.feed;

/**
 * Memory bucketing and threshold checks.
 */
public final class MemoryUtils {

    /**
     * The ceiling is 2^32 bytes (4 GiB) for 64-bit and 3 GiB otherwise; the percentage bands in
     * getUsageBucket are relative to it.
     */
    public static long getMaxHeapSize(boolean is64bit) {
        if (is64bit) {
            return 4294967296L;
        }
        return 3221225472L;
    }

    public static String getMemoryBucket(long totalKb) {
        // Upper bounds are inclusive. For example, 8388608 KB is 8589934592 bytes, exactly 8 GiB,
        // so it fails the 8 GiB test and returns "(7GB - 8GB]".
        long totalMemory = totalKb * 1024L;
        if (totalMemory > 25769803776L) {
            return "(24GB - MAX)";
        }
        if (totalMemory > 21474836480L) {
            return "(20GB - 24GB]";
        }
        if (totalMemory > 17179869184L) {
            return "(16GB - 20GB]";
        }
        if (totalMemory > 12884901888L) {
            return "(12GB - 16GB]";
        }
        if (totalMemory > 10737418240L) {
            return "(10GB - 12GB]";
        }
        if (totalMemory > 9663676416L) {
            return "(9GB - 10GB]";
        }
        if (totalMemory > 8589934592L) {
            return "(8GB - 9GB]";
        }
        if (totalMemory > 7516192768L) {
            return "(7GB - 8GB]";
        }
        if (totalMemory > 6442450944L) {
            return "(6GB - 7GB]";
        }
        if (totalMemory > 5368709120L) {
            return "(5GB - 6GB]";
        }
        if (totalMemory > 4294967296L) {
            return "(4GB - 5GB]";
        }
        return "[0GB - 4GB]";
    }

    public static String getUsageBucket(long usedKb, boolean is64bit) {
        long maxMemory = getMaxHeapSize(is64bit);
        long usedMemory = usedKb * 1024L;
        // The comparison scales the ceiling instead of dividing, and float precision makes
        // boundaries approximate. For example, 3000000 KB on 64-bit is 3072000000 bytes, about
        // 71.5% of 4294967296, giving "(70% - 80%]".
        float ratio = (float) usedMemory;
        if (ratio > ((float) maxMemory) * 0.95f) {
            return "(95% - 100%]";
        }
        if (ratio > ((float) maxMemory) * 0.9f) {
            return "(90% - 95%]";
        }
        if (ratio > ((float) maxMemory) * 0.85f) {
            return "(85% - 90%]";
        }
        if (ratio > ((float) maxMemory) * 0.8f) {
            return "(80% - 85%]";
        }
        if (ratio > ((float) maxMemory) * 0.7f) {
            return "(70% - 80%]";
        }
        if (ratio > ((float) maxMemory) * 0.6f) {
            return "(60% - 70%]";
        }
        if (ratio > ((float) maxMemory) * 0.5f) {
            return "(50% - 60%]";
        }
        return "[0% - 50%]";
    }

    public static boolean isLargeWidth(int width) {
        return width > 960;
    }

    public static boolean isLargeCount(int count) {
        return count > 100;
    }
}
