/*
 * Finds the render thread id of the current process and hands it to a RenderTidCallback built
 * around this fetcher. After CpusetManager.init it stores the start time in ProcTidFetcher.L and
 * polls the native lookup every 100 ms while under 1000 ms have passed, about ten tries; a
 * positive id goes to onTid, a timeout becomes a TimeoutException, and any throwable goes to
 * onError.
 */
package app.feed;

import android.os.Process;

import com.bytedance.common.jato.boost.CpusetManager;
import com.bytedance.common.jato.boost.ProcTidFetcher;

import java.util.concurrent.TimeoutException;

public final class RenderTidFetcher implements Runnable {
    public final BindBigCoreCallback callback;

    public RenderTidFetcher(BindBigCoreCallback callback) {
        this.callback = callback;
    }

    @Override
    public final void run() {
        CpusetManager.init();
        RenderTidCallback renderTidCb = new RenderTidCallback(RenderTidFetcher.this);

        try {
            ProcTidFetcher.L = System.currentTimeMillis();

            while (System.currentTimeMillis() - ProcTidFetcher.L < 1000L) {
                int renderThreadTid = ProcTidFetcher.nativeGetRenderThreadTid(Process.myPid());
                if (renderThreadTid > 0) {
                    renderTidCb.onTid(renderThreadTid);
                    return;
                }

                Thread.sleep(100L);
            }

            renderTidCb.onError(new TimeoutException(""));
        } catch (Throwable e) {
            renderTidCb.onError(e);
        }

    }
}
