package app.feed;

import com.ss.android.ugc.aweme.push.interaction.PushService;

import java.util.concurrent.Callable;

/**
 * Run off the main thread once the home page has focus, for users in the push permission guide
 * group: brings the "push closed for some days" record up to date, which the guide reads.
 */
public final class PushGuideTask implements Callable<Object> {
    public static final PushGuideTask instance = new PushGuideTask();

    private PushGuideTask() {
    }

    @Override
    public Object call() {
        PushService.createIPushApibyMonsterPlugin(false).checkAndUpdateHasClosedPushForXDays();
        return null;
    }
}
