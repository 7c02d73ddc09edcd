package Y;

import app.feed.CompileCallbackBridge;
import app.feed.VolumeCallback;

import java.util.concurrent.Callable;

/**
 * A captured value l0, an int i0 and the index of the body to run. An index with no body does
 * nothing and returns null.
 */
public class ACallableS1S0101000_1 implements Callable {
    public final Object l0;
    public final int i0;
    public final int index;

    public ACallableS1S0101000_1(Object l0, int i0, int index) {
        this.l0 = l0;
        this.i0 = i0;
        this.index = index;
    }

    @Override
    public final Object call() {
        switch (this.index) {
            case 2:
                // The compile progress reaches the owner's callback on the UI thread, as
                // ProgressUpdateCallable passes the volume.
                VolumeCallback callback = ((CompileCallbackBridge) this.l0).task.owner.callback;
                if (callback != null) {
                    callback.setProgress(this.i0);
                }
                return null;
            default:
                return null;
        }
    }
}
