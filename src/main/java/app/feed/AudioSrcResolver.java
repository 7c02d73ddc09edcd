package app.feed;

import com.bytedance.ies.xelement.audiott.bean.XAudioSrc;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * The last resolver of an audio source: it knows no way to play it, so the callback gets no model
 * and the player reports the source as failed. Subclasses handle the sources they can and hand
 * the rest here through super.load.
 */
public class AudioSrcResolver implements SrcLoader<XAudioSrc, PlayerModel> {
    @Override
    public void load(XAudioSrc src, Function2<? super XAudioSrc, ? super PlayerModel, Unit> callback) {
        load(src, model -> callback.invoke(src, model));
    }

    public void load(XAudioSrc src, Function1<? super PlayerModel, Unit> callback) {
        if (callback != null) {
            callback.invoke(null);
        }
    }
}
