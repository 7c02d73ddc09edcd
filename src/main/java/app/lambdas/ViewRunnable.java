package app.lambdas;

import app.feed.InstallProgressController;

/**
 * Main-thread runnables over one capture, chosen by index. 33 starts the install progress
 * controller watching its module's state.
 */
public final class ViewRunnable implements Runnable {
    public final Object target;
    public final int index;

    public ViewRunnable(Object target, int index) {
        this.target = target;
        this.index = index;
    }

    @Override
    public void run() {
        switch (index) {
            case 33:
                ((InstallProgressController) target).observeModules();
                break;
            default:
                break;
        }
    }
}
