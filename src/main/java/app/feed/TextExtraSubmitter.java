package app.feed;

import Y.ACallableS0S2200000_1;

import com.ss.android.ugc.aweme.feed.model.Aweme;
import com.ss.android.ugc.aweme.model.TextExtraStruct;

public final class TextExtraSubmitter {

    /**
     * Hands the callable to AppLogEventTracker's executor. Constructor arguments follow its own order,
     * not this method's.
     */
    public static void submit(Aweme aweme, String eventType, String enterMethod, TextExtraStruct data) {
        TaskExecutor.submit(
                new ACallableS0S2200000_1(aweme, enterMethod, data, eventType, 2),
                AppLogEventTracker.getExecutor(),
                null
        );
    }
}
