/*
 * Small helpers for converting density-independent pixels and parsing year-month-day text, each
 * returning a neutral value (0 or null) instead of failing.
 */
package app.feed;

import android.content.Context;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public final class UiUtils {

    public static int dpToPx(Context context, double dp) {
        if (context == null || context.getResources() == null || context.getResources().getDisplayMetrics() == null) {
            return 0;
        }

        // Rounds to the nearest pixel: density 2.5 and 3 dp give 7.5 + 0.5 = 8.0, cast to 8.
        return (int) ((context.getResources().getDisplayMetrics().density * dp) + 0.5d);
    }

    public static Date parseDate(String str) {
        if (str == null) {
            return null;
        }

        try {
            // A fresh formatter per call avoids sharing SimpleDateFormat across threads; text the
            // pattern cannot parse lands in the catch.
            return new SimpleDateFormat("yyyy-MM-dd", Locale.ROOT).parse(str);
        } catch (Exception e) {
            System.out.print(e);
            return null;
        }
    }
}
