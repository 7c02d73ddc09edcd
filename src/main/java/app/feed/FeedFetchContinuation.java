/*
 * Continuation that first records a start time in state.timing. It then calls the home page
 * service's searchHomeData with the stored arguments, the FeedSettings.settingDownloadPlugin value
 * as an int, and the previous task's result as the last argument.
 */
package app.feed;

import com.ss.android.ugc.aweme.HomePageServiceImpl;
import com.ss.android.ugc.aweme.IHomePageService;

public final class FeedFetchContinuation<TTaskResult, TContinuationResult> implements TaskContinuation {
    public FeedFetchState state;
    public String arg1;
    public String arg2;
    public String arg3;
    public String arg4;

    public FeedFetchContinuation(FeedFetchState state, String arg1, String arg2, String arg3, String arg4) {
        this.state = state;
        this.arg1 = arg1;
        this.arg2 = arg2;
        this.arg3 = arg3;
        this.arg4 = arg4;
    }

    @Override
    public final Object then(TaskExecutor task) {
        state.timing.startTime = System.currentTimeMillis();

        try {
            IHomePageService service = HomePageServiceImpl.getHomePageService(false);
            // Returns null when no service is available or any exception is thrown, including a
            // failed cast of the setting or of the result.
            return service == null ? null : service.searchHomeData(arg1, 0, ((Number) FeedSettings.settingDownloadPlugin.getValue()).intValue(), arg2, arg3, 0, arg4, (String) task.getResult());
        } catch (Exception e) {
            return null;
        }
    }
}
