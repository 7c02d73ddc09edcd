package callables;

import app.feed.CompileStateForwarder;

import java.util.concurrent.Callable;

/**
 * Runs one owner-bound body on an executor, chosen by index:
 * 59 and 60 forward logStart and logEnd of a CompileStateForwarder to its wrapped listener.
 * Indices 56 (ImageSynthesisHolder, compile done), 57 (SynthesisProgressHolder, local write
 * finished) and 190 (PendantViewHelper) have no known body; they do nothing and return null.
 */
public final class OwnerCallable implements Callable<Object> {
    public final Object owner;
    public final int index;

    public OwnerCallable(Object owner, int index) {
        this.owner = owner;
        this.index = index;
    }

    @Override
    public final Object call() {
        switch (index) {
            case 59:
                ((CompileStateForwarder) owner).listener.logStart();
                break;
            case 60:
                ((CompileStateForwarder) owner).listener.logEnd();
                break;
            default:
                break;
        }
        return null;
    }
}
