/*
 * Watches one path and, on a modify event seen while the optimize service has not yet started,
 * stops and clears the observer stored on the service, then starts optimization with the context
 * and flag given at construction.
 */
package app.feed;

import android.content.Context;
import android.os.FileObserver;

import com.ss.android.ugc.aweme.aot.AOTOptimizeService;

public final class AOTFileObserver extends FileObserver {
    public AOTOptimizeService service;
    public Context context;
    public boolean flag;

    public AOTFileObserver(AOTOptimizeService aOTOptimizeService, Context context, String str, boolean z) {
        super(str);
        this.service = aOTOptimizeService;
        this.context = context;
        this.flag = z;
    }

    public final void onEvent(int i, String str) {
        // 2 is FileObserver.MODIFY
        if (i == 2 && !AOTOptimizeService.sStarted) {
            // The service's stored observer is stopped and nulled before the start call, so a
            // second watcher cannot also start optimization.
            if (this.service.fileObserver != null) {
                this.service.fileObserver.stopWatching();
                this.service.fileObserver = null;
            }
            this.service.startOptimize(this.context, this.flag);
        }
    }
}
