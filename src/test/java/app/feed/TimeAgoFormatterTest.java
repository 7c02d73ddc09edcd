package app.feed;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.content.Context;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** Comment and message times: elapsed time falls into seconds, minutes, hours, days, then a week. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class TimeAgoFormatterTest {

    private static String ago(long millis) {
        Context context = RuntimeEnvironment.getApplication();
        return TimeAgoFormatter.getTimeAgo(context, System.currentTimeMillis() - millis);
    }

    @Test
    public void eachBucketCountsWholeUnits() {
        assertEquals("1s ago", ago(400));
        assertEquals("1m ago", ago(119_000));
        assertEquals("3h ago", ago(3 * 3_600_000L + 60_000));
        assertEquals("2d ago", ago(2 * 86_400_000L + 60_000));
        assertEquals("1w ago", ago(7 * 86_400_000L + 3_600_000));
    }

    @Test
    public void aTimeFromTheFutureGivesNothing() {
        assertEquals("", ago(-60_000));
    }
}
