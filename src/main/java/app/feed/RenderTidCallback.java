package app.feed;

import com.bytedance.common.jato.Jato;

/**
 * Hears the render thread id RenderTidFetcher found: the id is kept as ThreadCoreBinder's bound
 * core, bound to a big core and given the callback's thread priority. A failure is logged.
 */
public final class RenderTidCallback {
    public final RenderTidFetcher fetcher;

    public RenderTidCallback(RenderTidFetcher fetcher) {
        this.fetcher = fetcher;
    }

    public void onTid(int tid) {
        synchronized (ThreadCoreBinder.class) {
            ThreadCoreBinder.boundCore = tid;
            if (!ThreadCoreBinder.bound) {
                ThreadCoreBinder.bound = true;
                Jato.bindBigCore(tid);
                ThreadCoreBinder.setThreadPriority(tid, fetcher.callback.threadPriority);
            }
        }
    }

    public void onError(Throwable error) {
        Jato.getListener().L("error when get render thread tid", error);
    }
}
