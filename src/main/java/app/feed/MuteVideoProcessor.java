/*
 * Intercepts download results so that eligible in-progress items get a muted copy of their video
 * before they are passed on. Items not in progress, or whose aweme is missing or ineligible, go
 * straight to the wrapped callback. Other items start a mute compile through the creative tool API
 * into a cache folder, and MuteDownloadListener delivers their final result. A runnable is also
 * posted 60 seconds later on a lazily created handler. reset clears progress, the running flag and
 * the task handle.
 */
package app.feed;

import Y.ARunnableS0S0200000_1;

import android.content.Context;
import android.os.Handler;

import com.ss.android.ugc.aweme.creativetool.api.CreativeToolApi;

import java.io.File;

public final class MuteVideoProcessor implements DownloadProcessCallback {
    public final DownloadProcessCallback<ProcessConfig> callback;
    public PublishTaskCancelHandle task;
    public float progress;
    public ProcessConfig pending;
    public final LazyFactoryValue handler$delegate;
    public volatile boolean running;

    public MuteVideoProcessor(DownloadProcessCallback<ProcessConfig> callback) {
        this.callback = callback;
        this.handler$delegate = LazyFactory.lazy(ConstantArrayLookup.get(352));
    }

    @Override
    public final void onResult(Object o) {
        ProcessConfig item = (ProcessConfig) o;
        // The latest item is kept even when it is forwarded at once.
        pending = item;
        if (!ProcessStatusChecker.isInProgress(item)) {
            DownloadProcessCallback<ProcessConfig> callback = this.callback;
            if (callback != null) {
                callback.onResult(item);
            }
        } else if (item.aweme == null || !AwemeFilter.isEligible(item.aweme)) {
            DownloadProcessCallback<ProcessConfig> callback2 = this.callback;
            if (callback2 != null) {
                callback2.onResult(item);
            }
        } else {
            progress = 0;
            running = true;
            task = new PublishTaskCancelHandle();
            String url = item.awemeId;
            StringBuilder builder = new StringBuilder();
            Context context = AppEnvironmentHolder.application;
            // The cache directory is taken from the application context when it is unset or not
            // marked ready.
            if (CacheDirHolder.cacheDir == null || !CacheDirHolder.cacheDirReady) {
                CacheDirHolder.cacheDir = context.getCacheDir();
            }

            // For example, cache dir /c and package p give the folder
            // /c/p/mini-download/downloads/mute/.
            builder.append(CacheDirHolder.cacheDir.getPath())
                    .append(File.separator + AppEnvironmentHolder.application.getPackageName() + File.separator);
            builder.append("mini-download/downloads/mute/");
            String path = builder.toString();

            File file = new File(path);
            if (!file.exists()) {
                file.mkdirs();
            }
            // The output file name is derived from the aweme id, which is passed here as the url.
            String str = path + DownloadUtils.getFileNameFromUrl(url);
            CreativeToolApi api = ToolApiHolder.getApi(true);
            // Without the tool API no compile starts, yet the delayed runnable below is still
            // posted.
            if (api != null) {
                String dataUrl = item.dataUrl;
                api.registerCallback(new VideoMuteCompileConfig(dataUrl, str, new MuteDownloadListener(this, str, item), task));
            }
            ((Handler) handler$delegate.getValue()).postDelayed(new ARunnableS0S0200000_1(item, this, 41), 60000);
        }
    }

   public final void reset() {
       progress = 0;
        running = false;
        task = null;
    }
}
