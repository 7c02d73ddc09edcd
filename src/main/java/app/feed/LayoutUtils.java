/*
 * Shared sizes and helpers for a timeline view, taken from the application context when the class
 * loads. They include a few dp sizes converted to pixels and the screen width. The class also
 * scales a playback position into an offset, builds a bubble text style, formats milliseconds as
 * mm:ss, and checks whether a float array has data.
 */
package app.feed;

import android.app.Application;
import android.content.Context;

import java.util.Arrays;
import java.util.Locale;

public final class LayoutUtils {
    /**
     * app is read once at class load; the pixel sizes below are derived from it at that point and
     * never recomputed.
     */
    public static final Application app = CreativeServices.appContext;
    public static final int dp3 = (int)DensityHelper.dip2Px(app, 3.0F);
    public static final int dp2 = (int)DensityHelper.dip2Px(app, 2.0F);
    public static final int dp90 = (int)DensityHelper.dip2Px(app, 90.0F);
    public static final int dp2Gap = (int)DensityHelper.dip2Px(app, 2.0F);
    /** The screen's width, which the music trimmer's wave spans (less its margins). */
    public static int screenWidth;

    /**
     * Returns the width ratio (channel+padding)/(timeline+padding) times the played fraction
     * start/duration, truncated to an int.
     */
    public static final int calcProgressPosition(
        int channelWidth,
        long duration,
        long startPosition,
        int padding,
        int timelineWidth
    ) {
        if (duration > 0L) {
            // Example: channel 300, padding 20, timeline 140, start 2500, duration 10000. The
            // width ratio is 320/160 = 2.0, times 0.25 gives 0.5, which truncates to 0.
            float targetRatio = (float)(channelWidth + padding)
                    / (timelineWidth + padding)
                    * 1.0F;
            float timelineRatio = (float)startPosition * 1.0F / (float)duration;
            return (int)(targetRatio * timelineRatio);
        } else {
            // A zero or negative duration returns the fixed 2000 instead of dividing by it.
            return 2000;
        }
    }

    /**
     * For a null context, the returned attribute keeps its default field values.
     */
    public static final BubbleTextAttribute createTextStyle(Context context) {
        BubbleTextAttribute res = new BubbleTextAttribute();
        if (context == null) {
            return res;
        } else {
            res.horizontalPadding = (int)DensityHelper.dip2Px(context, 16.0F);
            res.verticalPadding = (int)DensityHelper.dip2Px(context, 6.0F);
            res.cornerRadius = (int)DensityHelper.dip2Px(context, 10.0F);
            // As ARGB ints, -1073741824 is 0xC0000000 (black at about 75% alpha), and -1 is opaque
            // white.
            res.backgroundColor = -1073741824;
            res.textColor = -1;
            res.spacing = (int)DensityHelper.dip2Px(context, 4.0F);
            res.strokeWidth = (int)DensityHelper.dip2Px(context, 2.0F);
            res.textSize = (int)DensityHelper.dip2Px(context, 11.0F);
            res.margin = (int)DensityHelper.dip2Px(context, 8.0F);
            return res;
        }
    }

    public static final String formatDuration(long duration) {
        try {
            // Milliseconds are rounded to whole seconds before splitting. For example, 125600 ms
            // becomes 126 s, which formats as "02:06". Minutes are not capped, so 3600000 ms gives
            // "60:00".
            int totalSeconds = PixelRoundingUtils.roundToInt((float)duration / 1000.0F);
            int sec = totalSeconds % 60;
            int min = totalSeconds / 60;
            // Locale.ENGLISH keeps ASCII digits whatever the device locale is.
            Locale locale = Locale.ENGLISH;
            Object[] args = new Object[] {min, sec};
            String pattern = "%02d:%02d";
            String formatted = String.format(locale, pattern, Arrays.copyOf(args, args.length));
            return formatted;
        } catch (Exception e) {
            LevelFilteredLogger.error("cut music duration:" + duration);
            return "00:00";
        }
    }

    /**
     * Returns false for both null and empty arrays.
     */
    public static final boolean hasValues(float[] data) {
        return data != null && data.length != 0;
    }

    static {
        // Set once when the class loads. The field is not final, so other code may assign it
        // later.
        screenWidth = DisplayUtils.getScreenWidth(app);
    }
}
