package app.feed;

import android.view.ViewStub;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * One callback for many callers: first and second are what the caller captured and index picks
 * the body. It serves as a Runnable or a function of no arguments; an index with no body does
 * nothing and returns null.
 */
public class AdWebPanelTask implements Runnable, Function0 {
    public final Object first;
    public final Object second;
    public final int index;
    /** first and second as the Lynx fetch handler reads them: the config task and its context. */
    public final Object capturedTarget;
    public final Object capturedContext;

    public AdWebPanelTask(Object first, Object second, int index) {
        this.first = first;
        this.second = second;
        this.capturedTarget = first;
        this.capturedContext = second;
        this.index = index;
    }

    @Override
    public void run() {
        invoke();
    }

    @Override
    public Object invoke() {
        switch (this.index) {
            case 7:
                // The overlay view is inflated from its stub the first time it is needed.
                return ((ViewStub) this.second).inflate();
            case 16:
                // The dismiss animation has reached its end.
                ((Function0<?>) this.second).invoke();
                return Unit.INSTANCE;
            case 20:
                // The last pending drawable is loaded: hand over the whole cache.
                ((DrawableCallback) this.second).onLoaded(((DrawableCache) this.first).drawables);
                return Unit.INSTANCE;
            default:
                return null;
        }
    }
}
