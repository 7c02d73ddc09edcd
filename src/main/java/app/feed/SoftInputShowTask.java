/*
 * Runnable that prepares the comment input of a CommentInputFragment and brings up the soft
 * keyboard. When the fragment has an activity and its editor is ready, it marks input active,
 * focuses the editor, and loads the stored title and its extras. It also enables comments only for
 * a non-empty title. The keyboard request after that runs in every case.
 */
package app.feed;

import android.os.Build;
import android.view.WindowInsets;
import android.view.WindowInsetsController;

public final class SoftInputShowTask implements Runnable {
    public CommentInputFragment host;

    public SoftInputShowTask(CommentInputFragment commentInputFragment) {
        this.host = commentInputFragment;
    }

    @Override
    public final void run() {
        CommentInputFragment commentInputFragment = this.host;
        // If the activity is gone or the editor is not ready, the whole title step is skipped, but
        // the keyboard request below still runs.
        if (commentInputFragment.getActivity() != null && commentInputFragment.getViewModel().isEditorReady()) {
            commentInputFragment.inputActive = true;
            String title = commentInputFragment.getViewModel().editContext.publishTitleInfo.title;
            commentInputFragment.editorView.focusInput();
            commentInputFragment.editorView.setTitle(title, commentInputFragment.getViewModel().editContext.publishTitleInfo.titleExtras, false);
            // An empty title leaves commentsEnabled false and also disables titleView; a non-empty
            // title leaves titleView as it was.
            commentInputFragment.commentsEnabled = title.length() > 0;
            if (!commentInputFragment.commentsEnabled) {
                commentInputFragment.titleView.setEnabled(false);
            }
        }
        CommentInputFragment commentInputFragment2 = this.host;
        commentInputFragment2.inputMethodManager.toggleSoftInput(0, 2);
        // On API 30 and above, the keyboard is also requested directly for editorView and through
        // its WindowInsetsController for the IME inset type. The controller is checked for null
        // before use.
        if (Build.VERSION.SDK_INT >= 30) {
            commentInputFragment2.inputMethodManager.showSoftInput(commentInputFragment2.editorView, 2);
            WindowInsetsController windowInsetsController = commentInputFragment2.editorView.getWindowInsetsController();
            if (windowInsetsController != null) {
                windowInsetsController.show(WindowInsets.Type.ime());
            }
        }
    }
}
