package app.feed;

import android.app.Activity;

/**
 * Runnables over two captures, chosen by index; TaskRunner.run posts them to the main thread.
 * 18 (LinkPrivacyPopupChecker) is the display step of the link privacy popup, with the presenter
 * and the activity it was checked for: it runs only while that activity is alive and the
 * presenter still holds the popup made for it. No view of that popup is in this tree, so the step
 * ends there.
 */
public final class BiCaptureLambda implements Runnable {
    public final Object first;
    public final Object second;
    public final int index;

    public BiCaptureLambda(Object first, Object second, int index) {
        this.first = first;
        this.second = second;
        this.index = index;
    }

    @Override
    public void run() {
        switch (index) {
            case 18: {
                LinkPrivacyPresenter presenter = (LinkPrivacyPresenter) first;
                Activity activity = (Activity) second;
                if (activity.isFinishing() || presenter.popup == null || presenter.popup.activity != activity) {
                    return;
                }
                return;
            }
            default:
                throw new IllegalArgumentException("no runnable " + index);
        }
    }
}
