package app.feed;

import android.media.MediaCodecInfo;
import android.media.MediaCodecList;
import android.util.Range;

import java.util.HashMap;
import java.util.Map;

/**
 * The hardware codec load shared by the editor's encoders and decoders. Each codec reserves
 * width*height*rate blocks under its own key and gives them back on release; a reservation that
 * would pass the device's limit is refused (callers only log the refusal). The limit is what the
 * device's strongest AVC codec can process, as MediaCodecList reports it.
 */
public final class CodecBlockBudget {
    private static final long FALLBACK_MAX = 1920L * 1080L * 60L;
    private static final Map<Integer, Long> reserved = new HashMap<>();
    private static long maxSize = -1L;
    private static long usedSize;

    public static volatile int usedCodecCount;
    public static volatile int count;
    public static volatile int usedCount;

    public static synchronized boolean reserve(long size, int key) {
        boolean fits = usedSize + size <= getMaxSize();
        Long previous = reserved.put(key, size);
        if (previous != null) {
            usedSize -= previous;
        } else {
            setCount(usedCodecCount + 1);
        }
        usedSize += size;
        return fits;
    }

    public static boolean tryAcquire(long size, int key) {
        return reserve(size, key);
    }

    public static synchronized void release(long size, int key) {
        Long held = reserved.remove(key);
        if (held != null) {
            usedSize -= held;
            setCount(usedCodecCount - 1);
        }
    }

    public static synchronized long getMaxSize() {
        if (maxSize < 0) {
            maxSize = computeMaxSize();
        }
        return maxSize;
    }

    public static long getMaxCodecBlocksSize() {
        return getMaxSize();
    }

    public static synchronized long getUsedSize() {
        return usedSize;
    }

    public static long getUsedCodecBlocksSize() {
        return getUsedSize();
    }

    private static void setCount(int value) {
        usedCodecCount = value;
        count = value;
        usedCount = value;
    }

    private static long computeMaxSize() {
        long best = 0L;
        try {
            for (MediaCodecInfo info : new MediaCodecList(MediaCodecList.ALL_CODECS).getCodecInfos()) {
                for (String type : info.getSupportedTypes()) {
                    if (!"video/avc".equalsIgnoreCase(type)) {
                        continue;
                    }
                    MediaCodecInfo.VideoCapabilities caps =
                            info.getCapabilitiesForType(type).getVideoCapabilities();
                    if (caps == null) {
                        continue;
                    }
                    Range<Integer> rates = caps.getSupportedFrameRates();
                    long blocks = (long) caps.getSupportedWidths().getUpper()
                            * caps.getSupportedHeights().getUpper() * rates.getUpper();
                    best = Math.max(best, blocks);
                }
            }
        } catch (RuntimeException e) {
            best = 0L;
        }
        return best > 0 ? best : FALLBACK_MAX;
    }
}
