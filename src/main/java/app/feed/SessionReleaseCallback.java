/*
 * When the loading dialog's close action fires, casts task.l0 to SessionHolder and calls release
 * on it; the cast throws if l0 holds anything else.
 */
package app.feed;

import Y.ARunnableS0S0201000_1;

public final class SessionReleaseCallback implements LoadingDialogCloseCallback {
    
    public ARunnableS0S0201000_1 task;
    
    public SessionReleaseCallback(ARunnableS0S0201000_1 task) {
        this.task = task;
    }
    
    @Override
    public final void onAction() {
        ((SessionHolder) task.l0).release();
    }
}
