/*
 * Guards the loader against sources with no play URL: such a source yields a model with an empty
 * URL and only its play model, or nothing at all.
 */
package app.feed;

import android.content.Context;

import com.bytedance.ies.xelement.audiott.bean.XAudioSrc;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class EmptyAudioSrcChecker extends AudioSrcLoader {
    public EmptyAudioSrcChecker(Context context) {
        super(context);
    }

    @Override
    public final void load(XAudioSrc src, Function1<? super PlayerModel, Unit> callback) {
        CharSequence playUrl;
        if (src != null) {
            playUrl = src.playUrl;
        } else {
            playUrl = null;
        }
        if (playUrl == null || playUrl.length() == 0) {
            // Without a play model or a callback, an empty source is dropped and the callback
            // never fires.
            if (src != null && src.playModel != null && callback != null) {
                callback.invoke(new PlayerModel("", null, null, null, src.playModel));
                return;
            }
            return;
        }
        super.load(src, callback);
    }
}
