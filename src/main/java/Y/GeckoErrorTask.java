package Y;

import app.feed.CreationCallback;
import app.feed.GeckoException;

import java.util.concurrent.Callable;

import kotlin.jvm.functions.Function1;

/**
 * A captured callback l0, an error message s0 and the index of the body to run, posted after a
 * failed resource request has been marked failed.
 */
public class GeckoErrorTask implements Callable {
    public final Object l0;
    public final String s0;
    public final int index;

    public GeckoErrorTask(Object l0, String s0, int index) {
        this.l0 = l0;
        this.s0 = s0;
        this.index = index;
    }

    @Override
    public final Object call() {
        switch (this.index) {
            case 21:
                // The Gecko error of CreationCallback kind 9: the message reaches the request's
                // error callback (its owner) as a GeckoException, as GeckoResourceLoader's update
                // check does with onError.
                ((Function1) ((CreationCallback) this.l0).owner).invoke(new GeckoException(this.s0));
                return null;
            default:
                return null;
        }
    }
}
