package app.feed;

import android.app.Activity;

import com.ss.android.ugc.aweme.creativetool.api.CreativeToolApi;

/**
 * Opens the record page once the music download started before it has ended. A download that
 * succeeded (status 0) opens it with delayDownload off; otherwise the params go unchanged, so the
 * editor downloads the music itself.
 */
public final class RecordMusicDownloadContinuation implements TaskContinuation<Object, Object> {
    public final CreativeToolApi tool;
    public final Activity activity;
    public final RecordConfig params;

    public RecordMusicDownloadContinuation(CreativeToolApi tool, Activity activity, RecordConfig params) {
        this.tool = tool;
        this.activity = activity;
        this.params = params;
    }

    @Override
    public Object then(TaskExecutor<Object> task) {
        DownloadResult result = task.isFaulted() || task.isCancelled() ? null : (DownloadResult) task.getResult();
        if (result == null || result.statusCode != 0) {
            tool.openEditor(activity, params);
            return null;
        }
        RecordConfig p = params;
        tool.openEditor(activity, new RecordConfig(p.baseParams, p.music, p.challenge, p.effect, p.duetItem,
                p.getPendingAabDownload(), p.replaceEnabled, p.effectEnabled, false, p.replaceMusicContext, p.tag, p.muted));
        return null;
    }
}
