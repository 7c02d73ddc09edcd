package app.feed;

import com.ss.android.ugc.aweme.creativetool.model.AVEffect;

/**
 * Settles an effect's download source with the download's outcome: the effect on success, the
 * error on failure. Index 20 is EffectPreloadTask's download of the effect to record with.
 */
public final class EffectDownloadCallback implements EffectDownloader.Callback {
    public final TaskResultSource<AVEffect> source;
    public final AVEffect effect;

    public EffectDownloadCallback(TaskResultSource<AVEffect> source, AVEffect effect, int index) {
        this.source = source;
        this.effect = effect;
    }

    @Override
    public void onSuccess() {
        this.source.trySetResult(this.effect);
    }

    @Override
    public void onFail(Exception error) {
        this.source.trySetError(error);
    }
}
