package lambdas;

import app.feed.CommentPanelListener;
import app.feed.CommentPanelRegistry;

import android.content.Context;

import java.util.concurrent.Callable;

/** Callables over a captured context, chosen by index. 27 dismisses the comment list controller of the context. */
public final class ContextCallable implements Callable<Object> {
    public final Context context;
    public final int index;

    public ContextCallable(Context context, int index) {
        this.context = context;
        this.index = index;
    }

    @Override
    public Object call() {
        switch (index) {
            case 27:
                CommentPanelListener controller = CommentPanelRegistry.getListController(context);
                if (controller != null) {
                    controller.onDismiss();
                }
                return null;
            default:
                throw new IllegalArgumentException("no callable " + index);
        }
    }
}
