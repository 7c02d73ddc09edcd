package app.callback;

import app.feed.PermissionOnboardingPage;

/**
 * A runnable holding one capture, one body per index.
 * 136: posted by PermissionOnboardingPage.onViewCreated once its view is laid out: the page is
 * entered (onPageEnter, which nothing else calls), after initPanel has set its tip view.
 */
public final class OnboardingRunnable implements Runnable {
    public final Object target;
    public final int index;

    public OnboardingRunnable(Object target, int index) {
        this.target = target;
        this.index = index;
    }

    @Override
    public void run() {
        switch (index) {
            case 136:
                ((PermissionOnboardingPage) target).onPageEnter();
                break;
            default:
                break;
        }
    }
}
