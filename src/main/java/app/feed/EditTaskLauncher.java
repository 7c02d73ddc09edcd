/*
 * Wraps the edit context, preview player and string in an EditTaskCallable, passing a fixed 2, and
 * submits it to the ThreadPools executor.
 */
package app.feed;

import app.tasks.EditTaskCallable;

import com.ss.android.ugc.aweme.creativetool.edit.EditContext;

public final class EditTaskLauncher {
    public static void submitEditTask(EditContext editContext, PreviewPlayer previewPlayer, String str) {
        EditTaskCallable editTaskCallable = new EditTaskCallable(editContext, previewPlayer, str, 2);
        TaskExecutor.call(editTaskCallable, ThreadPools.getExecutor(), null);
    }
}
