/*
 * Reports a description exception by handing a new_video_desc_exception ExceptionReportTask to
 * TaskExecutor together with the executor from AppLogEventTracker.
 */
package app.feed;

import com.ss.android.ugc.aweme.feed.model.Aweme;

import java.util.Map;

public final class ExceptionReporter {

    public static final void report(int expType, String enterFrom, Aweme aweme, Map<String, String> extra) {
        TaskExecutor.submit(new ExceptionReportTask("new_video_desc_exception", expType, enterFrom, aweme, extra), AppLogEventTracker.getExecutor(), null);
    }
}
