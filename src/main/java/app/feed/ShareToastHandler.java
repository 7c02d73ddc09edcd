/*
 * Hides the share banner on message 1: it drops other pending hide messages, then slides the
 * layout down by its measured height over 300 ms.
 */
package app.feed;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

public final class ShareToastHandler extends Handler {
    public ShareToastView view;

    public ShareToastHandler(ShareToastView view, Looper looper) {
        super(looper);
        this.view = view;
    }

    @Override
    public final void handleMessage(Message message) {
        super.handleMessage(message);
        if (message.what == 1) {
            ShareToastView toastView = view;
            // Clearing queued hide messages keeps requests already waiting from starting the slide
            // again.
            toastView.hideHandler.removeMessages(1);
            float f = toastView.toastLayout.getMeasuredHeight();
            toastView.toastLayout.animate().setDuration(300L).setListener(new RemoveViewOnEndListener(toastView)).translationY(f).start();
        }
    }
}
