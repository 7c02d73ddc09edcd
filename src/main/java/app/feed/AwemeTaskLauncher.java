package app.feed;

import Y.ACallableS0S1100000_1;
import Y.ACallableS4S0100000_1;

import com.ss.android.ugc.aweme.feed.model.Aweme;

public final class AwemeTaskLauncher {
    /**
     * Both launchers pass the work to AppLogEventTracker's executor with the int arguments unchanged.
     * Keep each int paired with its callable class.
     */
    public static void launchAwemeTask(Aweme aweme){
        TaskExecutor.execute(
                new ACallableS4S0100000_1(aweme, 115),
                AppLogEventTracker.getExecutor(),
                null);
    }
    public static void launchAwemeTaskWithTag(Aweme aweme, String tag){
        TaskExecutor.execute(
                new ACallableS0S1100000_1(aweme,tag,29),
                AppLogEventTracker.getExecutor(),
                null);
    }

}
