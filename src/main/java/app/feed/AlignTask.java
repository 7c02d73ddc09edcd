/*
 * Runnable that, when run on the anchor's queue, posts a TranslateTask onto the content view's
 * queue, so the alignment waits for a second pass.
 */
package app.feed;

import android.view.View;

public final class AlignTask implements Runnable {

    public final View content;

    public final View anchor;

    @Override
    public final void run() {
        // The work is posted again, this time on the content view, rather than done here.
        content.post(new TranslateTask(this));
    }

    public AlignTask(View content, View anchor) {
        this.content = content;
        this.anchor = anchor;
    }
}
