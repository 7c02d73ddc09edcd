package app.feed;

import android.app.Activity;
import android.app.Application;

import java.util.concurrent.ExecutorService;

/**
 * Waits for the first activity to start, then stops listening and looks up the render thread id
 * on the given pool, so that RenderTidFetcher's callback can bind it to a big core with
 * threadPriority.
 */
public final class BindBigCoreCallback extends ActivityLifecycleAdapter {
    public final Application application;
    public final ExecutorService service;
    public final int threadPriority;

    public BindBigCoreCallback(Application application, ExecutorService service, int threadPriority) {
        this.application = application;
        this.service = service;
        this.threadPriority = threadPriority;
    }

    @Override
    public final void onActivityStarted(Activity activity) {
        application.unregisterActivityLifecycleCallbacks(this);
        service.execute(new RenderTidFetcher(this));
    }
}
