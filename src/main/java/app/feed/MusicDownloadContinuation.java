/*
 * Handles the outcome of a music download. A missing result or a non-zero status counts as
 * failure: both the recommend and favorite presenters mark the music failed, and when disk caching
 * is on and the device is offline a dialog is shown first. On success the panel selects the music
 * with the stored local path and selected flag.
 */
package app.feed;

import com.ss.android.ugc.aweme.creativetool.model.AVMusic;
import com.zhiliaoapp.musically.tg.R;

import kotlin.Unit;

public final class MusicDownloadContinuation<TTaskResult, TContinuationResult> implements ResultContinuation {
    public MusicPanel presenter;
    public String localPath;
    public boolean selected;
    public AVMusic music;

    @Override
    public final Object then(TaskExecutor task) {
        if (task.getResult() == null || ((DownloadResult) task.getResult()).statusCode != 0) {
            if (RecommendMusicDiskCacheConfig.isDiskCacheEnabled() && !CrashNetworkUtils.isConnected(PlayerKitAppContext.application)) {
                AlertDialogBuilder dialogBuilder = new AlertDialogBuilder(this.presenter.root);
                dialogBuilder.setTextRes(R.string.dph);
                dialogBuilder.show();
            }
            this.presenter.getRecommendPresenter().markFailed(this.music);
            this.presenter.getFavoritePresenter().markFailed(this.music);
        } else {
            this.presenter.selectAndNotify(this.music, this.localPath, this.selected);
        }
        return Unit.INSTANCE;
    }

    public MusicDownloadContinuation(MusicPanel musicPanel, AVMusic aVMusic, String str, boolean z) {
        this.presenter = musicPanel;
        this.music = aVMusic;
        this.localPath = str;
        this.selected = z;
    }
}
