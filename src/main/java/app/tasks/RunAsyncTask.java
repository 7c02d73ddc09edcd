package app.tasks;

import com.ss.android.ugc.aweme.creativetool.integration.editor.CreativePreviewEditor;

import java.util.concurrent.Callable;

/**
 * Editor work run on a pool thread, chosen by index. 47 (CreativePreviewEditor.runAsync, called
 * by the preview pages right after release() on destroy): the released editor is dropped, so the
 * wrapper reads as not initialized again and every later call on it does nothing.
 */
public final class RunAsyncTask implements Callable<Object> {
    public final CreativePreviewEditor editor;
    public final int index;

    public RunAsyncTask(CreativePreviewEditor editor, int index) {
        this.editor = editor;
        this.index = index;
    }

    @Override
    public Object call() {
        switch (index) {
            case 47:
                editor.editor = null;
                return null;
            default:
                return null;
        }
    }
}
