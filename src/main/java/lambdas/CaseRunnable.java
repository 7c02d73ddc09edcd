package lambdas;

import app.feed.SplitInstallModuleInstaller;
import app.feed.ModuleTask;

import com.google.android.play.core.splitcompat.SplitCompat;

/**
 * Runnables of SplitInstallModuleInstaller, picked by index.
 */
public final class CaseRunnable implements Runnable {
    public final SplitInstallModuleInstaller installer;
    public final int index;

    public CaseRunnable(SplitInstallModuleInstaller installer, int index) {
        this.installer = installer;
        this.index = index;
    }

    @Override
    public void run() {
        switch (index) {
            case 30:
                // Posted after a module is installed: makes the new splits' code and resources
                // visible to the running app.
                SplitCompat.install(installer.getContext());
                break;
            case 31: {
                // No download progress for 60 s: the stalled session is cancelled, and its
                // CANCELED update then frees the installer for the next task.
                ModuleTask task = installer.getCurrentTask();
                if (task != null) {
                    installer.cancelTask(task);
                }
                break;
            }
            default:
                break;
        }
    }
}
