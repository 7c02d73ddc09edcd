package app.feed;

import com.ss.android.ugc.aweme.creativetool.model.AVChallenge;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Selection callbacks that wrap a listener, taking their owner and an index. 26: a hashtag picked
 * in the hashtag panel closes the panel, then reaches the listener.
 */
public final class SelectedListenerWrapper implements Function1<AVChallenge, Unit> {
    public final Object owner;
    public final Function1<? super AVChallenge, Unit> listener;
    public final int index;

    public SelectedListenerWrapper(Object owner, Function1<? super AVChallenge, Unit> listener, int index) {
        this.owner = owner;
        this.listener = listener;
        this.index = index;
    }

    @Override
    public Unit invoke(AVChallenge challenge) {
        if (index == 26) {
            ((HashTagPanelView) owner).hide();
        }
        if (listener != null) {
            listener.invoke(challenge);
        }
        return Unit.INSTANCE;
    }
}
