package callables;

import app.feed.CompileStateForwarder;

import java.util.concurrent.Callable;

/**
 * Runs one owner-bound body on an executor, chosen by index:
 * 59 and 60 forward logStart and logEnd of a CompileStateForwarder to its wrapped listener.
 * Indices 56 (ImageSynthesisHolder, compile done) and 57 (SynthesisProgressHolder, local write
 * finished) have no known body; they do nothing and return null.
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
            case 190: {
                // The profile touch point was cleared (SpecFeedEventHandler, type 4): the pendant that
                // PendantViewHelper.attachToLayout put up for it comes down again. This runs on a
                // background pool, so the views are changed on the layout's own thread.
                android.widget.FrameLayout layout = ((app.feed.PendantViewHelper) owner).layout;
                if (layout != null) {
                    layout.post(() -> {
                        layout.removeAllViews();
                        layout.setVisibility(android.view.View.GONE);
                    });
                }
                break;
            }
            default:
                break;
        }
        return null;
    }
}
