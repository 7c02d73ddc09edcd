package app.lambdas;

import android.view.View;

import app.feed.InstallProgressController;

/**
 * Main-thread runnables over one capture, chosen by index. 33 starts the install progress
 * controller watching its module's state. 296 runs after the first layout of CameraFilterFragment's
 * hidden page container and moves it its own height up, the collapsed place its show animation
 * starts from.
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
            case 296: {
                View view = (View) target;
                view.setTranslationY(-view.getHeight());
                break;
            }
            default:
                break;
        }
    }
}
