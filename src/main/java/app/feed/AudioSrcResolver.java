package app.feed;

import com.bytedance.ies.xelement.audiott.bean.XAudioSrc;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * The last resolver of an audio source: it knows no way to play it, so the callback gets no model
 * and the player reports the source as failed. Subclasses handle the sources they can and hand
 * the rest here through super.load.
 */
public class AudioSrcResolver {
    public void load(XAudioSrc src, Function1<? super PlayerModel, Unit> callback) {
        if (callback != null) {
            callback.invoke(null);
        }
    }
}
