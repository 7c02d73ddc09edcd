package app.feed;

/**
 * Runs on the main thread after the QR album decoded a picked picture (DelayedAction 2). Index 0
 * opens the decoded text as the link it names, through SchemeRouter (the app's scheme pages, a
 * profile link among them, and web pages), as the scan page opens what its camera reads; a text
 * no page takes is shown as a toast. An empty or null message does nothing.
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
        if (this.index == 0 && this.message != null && !this.message.isEmpty()
                && !SchemeRouter.INSTANCE.open(this.message)) {
            ToastBuilder.showToast(AppEnvironmentHolder.application, this.message);
        }
    }
}
