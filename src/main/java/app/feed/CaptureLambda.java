package app.feed;

/**
 * Runnables over one capture, chosen by index; TaskRunner.run posts them to the main thread.
 * 417 (LinkPrivacyPopupChecker) runs once the popup was shown and recorded as shown: the
 * presenter lets go of that popup.
 */
public final class CaptureLambda implements Runnable {
    public final Object captured;
    public final int index;

    public CaptureLambda(Object captured, int index) {
        this.captured = captured;
        this.index = index;
    }

    @Override
    public void run() {
        switch (index) {
            case 417:
                ((LinkPrivacyPresenter) captured).popup = null;
                return;
            default:
                throw new IllegalArgumentException("no runnable " + index);
        }
    }
}
