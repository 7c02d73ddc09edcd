/*
 * Turns a past epoch-millisecond timestamp into a label. Under a week it shows seconds, minutes,
 * hours or days from string resources. In the following day it shows a fixed label with 1. Beyond
 * that it shows a calendar date in the country locale.
 */
package app.feed;

import android.content.Context;

import com.ss.android.ugc.aweme.service.impl.I18nManagerServiceImpl;
import com.zhiliaoapp.musically.tg.R;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public final class TimeAgoFormatter {
    public static String getTimeAgo(Context context, long timestamp) {
        Locale locale;
        long timeInMillis = Calendar.getInstance().getTimeInMillis() - timestamp;
        // A timestamp now or in the future gives an empty string.
        if (timeInMillis <= 0) {
            return "";
        }
        if (timeInMillis < 60000) {
            long seconds = timeInMillis / 1000;
            // Anything under a second still shows 1, so the label never reads 0.
            if (seconds == 0) {
                seconds = 1;
            }
            String label = context.getString(R.string.ecy, Long.valueOf(seconds));
            return label;
        } else if (timeInMillis < 3600000) {
            // Units truncate: 119,999 ms shows 1 minute.
            String label = context.getString(R.string.ecx, Long.valueOf(timeInMillis / 60000));
            return label;
        } else if (timeInMillis < 86400000) {
            String label = context.getString(R.string.ecw, Long.valueOf(timeInMillis / 3600000));
            return label;
        } else if (timeInMillis < 604800000) {
            String label = context.getString(R.string.ecv, Long.valueOf(timeInMillis / 86400000));
            return label;
        } else {
            // Example: 7.5 days ago leaves half a day beyond the week, so ed0 is used with 1.
            // Exactly 7 days leaves 0 and falls through to the date.
            long beyondWeek = timeInMillis - 604800000;
            if (beyondWeek > 0 && beyondWeek <= 86400000) {
                String label = context.getString(R.string.ed0, 1);
                return label;
            } else {
                locale = I18nManagerServiceImpl.createI18nManagerServicebyMonsterPlugin(false).getCountryLocale();
                Calendar calendar = Calendar.getInstance();
                calendar.setTimeInMillis(timestamp);
                Calendar calendar2 = Calendar.getInstance();
                // calendar2 is the current time with fields 6, 11, 12 and 13 set to 0. That
                // boundary plus one day decides between the short and the full date pattern.
                calendar2.set(6, 0);
                calendar2.set(11, 0);
                calendar2.set(12, 0);
                calendar2.set(13, 0);
                long timeInMillis2 = calendar2.getTimeInMillis();
                Date time = calendar.getTime();
                // Dates within the current year omit the year
                if (timestamp >= timeInMillis2 + 86400000L) {
                    SimpleDateFormat simpleDateFormat = new SimpleDateFormat("MM-dd", locale);
                    return simpleDateFormat.format(time);
                }
                // Timestamps before that boundary include the year.
                SimpleDateFormat simpleDateFormat2 = new SimpleDateFormat("yyyy-MM-dd", locale);
                return simpleDateFormat2.format(time);
            }
        }
    }
}
