package app.feed;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.ss.android.ugc.aweme.model.TextExtraStruct;

import java.util.ArrayList;

/**
 * Receives, on the main thread, the result of a description translation committed for a
 * DescPresenter (TranslationToggleAction commits the TranslationTask to this handler). A result
 * with a translation is shown as a cache hit is: status 2 and the text applied in mode 0. Anything
 * else (an error, no translation) puts the status back to 0.
 */
public final class DescTranslationHost implements Handler.Callback {
    public final DescPresenter presenter;
    public final Handler handler;

    public DescTranslationHost(DescPresenter presenter) {
        this.presenter = presenter;
        this.handler = new Handler(Looper.getMainLooper(), this);
    }

    @Override
    public final boolean handleMessage(Message msg) {
        Object obj = msg.obj;
        if (obj instanceof TranslationResult && ((TranslationResult) obj).translatedContent != null) {
            this.presenter.translationView.setStatus(2);
            this.presenter.updateStatus(2);
            this.presenter.applyTranslation(this.presenter.descView, ((TranslationResult) obj).translatedContent, new ArrayList<TextExtraStruct>(), 0);
        } else {
            this.presenter.translationView.setStatus(0);
            this.presenter.updateStatus(0);
        }
        return true;
    }
}
