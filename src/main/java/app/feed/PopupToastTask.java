package app.feed;

/**
 * Runs on the main thread after a pop-up closes. Index 0 shows the message the pop-up closed with
 * as a toast; an empty or null message shows nothing.
 */
public final class PopupToastTask implements Runnable {
    public final String message;
    public final int index;

    public PopupToastTask(String message, int index) {
        this.message = message;
        this.index = index;
    }

    @Override
    public final void run() {
        if (this.index == 0 && this.message != null && !this.message.isEmpty()) {
            ToastBuilder.showToast(AppContextHolder2.application, this.message);
        }
    }
}
