package app.lambda;

import app.feed.VideoEditorController;

import java.util.concurrent.Callable;

/**
 * Work handed to the task pool, chosen by index. 53 releases a VideoEditorController's editor
 * after onDestroy (the controller only queues it when the editor was created).
 */
public final class DispatchCallable implements Callable<Object> {
    public final Object owner;
    public final int index;

    public DispatchCallable(Object owner, int index) {
        this.owner = owner;
        this.index = index;
    }

    @Override
    public Object call() {
        if (index == 53) {
            ((VideoEditorController) owner).getVideoEditor().release();
        }
        return null;
    }
}
