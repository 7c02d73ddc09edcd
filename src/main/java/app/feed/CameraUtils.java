package app.feed;

import android.graphics.Rect;

import com.ss.android.vesdklite.record.camera.TEFrameSizei;

import java.util.List;

/** Size picking and small checks shared by the camera backends. */
public final class CameraUtils {
    private CameraUtils() {
    }

    /**
     * The size whose width/height comes closest to ratio; among equally close sizes the larger
     * one wins. Null for an empty list.
     */
    public static TEFrameSizei findSizeByRatio(List<TEFrameSizei> sizes, float ratio) {
        TEFrameSizei best = null;
        float bestDiff = Float.MAX_VALUE;
        for (TEFrameSizei size : sizes) {
            if (size.height <= 0) {
                continue;
            }
            float diff = Math.abs((float) size.width / size.height - ratio);
            if (best == null || diff < bestDiff - 0.001f
                    || (Math.abs(diff - bestDiff) <= 0.001f && size.width * size.height > best.width * best.height)) {
                best = size;
                bestDiff = diff;
            }
        }
        return best;
    }

    /** The size nearest to the wanted one, by the sum of the width and height differences. */
    public static TEFrameSizei findClosestSize(List<TEFrameSizei> sizes, TEFrameSizei wanted) {
        TEFrameSizei best = null;
        int bestDiff = Integer.MAX_VALUE;
        for (TEFrameSizei size : sizes) {
            int diff = Math.abs(size.width - wanted.width) + Math.abs(size.height - wanted.height);
            if (diff < bestDiff) {
                best = size;
                bestDiff = diff;
            }
        }
        return best;
    }

    /** A metering or focus box is usable when it is present and not empty. */
    public static boolean isValidRect(Rect rect) {
        return rect != null && rect.left < rect.right && rect.top < rect.bottom;
    }

    public static boolean contains(int[] values, int value) {
        if (values == null) {
            return false;
        }
        for (int v : values) {
            if (v == value) {
                return true;
            }
        }
        return false;
    }

    /** Keeps a legacy-camera area coordinate inside its -1000..1000 space. */
    public static int clamp(int value) {
        return Math.max(-1000, Math.min(1000, value));
    }

    /**
     * The supported fps range nearest the wanted one (the facing does not change the choice): ranges
     * that reach the frame rate (in the wanted range's units) come first, then the one whose ends
     * lie closest to the wanted ends. Null when the device lists none.
     */
    public static int[] selectFpsRange(int frameRate, int facing, int[] wanted, List<int[]> supported) {
        if (supported == null || supported.isEmpty()) {
            return null;
        }
        int scale = wanted[1] > 1000 ? 1000 : 1;
        int[] best = null;
        long bestScore = Long.MAX_VALUE;
        for (int[] range : supported) {
            long score = Math.abs((long) range[0] - wanted[0]) + Math.abs((long) range[1] - wanted[1]);
            if (range[1] < (long) frameRate * scale) {
                score += 1L << 40;
            }
            if (score < bestScore) {
                bestScore = score;
                best = range;
            }
        }
        return best;
    }
}
