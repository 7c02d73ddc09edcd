package app.lambda;

import app.feed.EditPreviewFragment;
import app.feed.VideoEditor;

import java.util.concurrent.Callable;

/**
 * Edit-page work run off the main thread, chosen by index. 54 finishes tearing down the preview's
 * editor once onDestroy has stopped it: the editor is released.
 */
public final class EditCallable implements Callable<Object> {
    public final Object owner;
    public final int index;

    public EditCallable(Object owner, int index) {
        this.owner = owner;
        this.index = index;
    }

    @Override
    public Object call() {
        if (index == 54) {
            VideoEditor editor = ((EditPreviewFragment) owner).editor;
            if (editor != null) {
                editor.release();
            }
        }
        return null;
    }
}
