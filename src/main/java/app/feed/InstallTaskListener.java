/*
 * Single callback that InstallTask.notifyListener calls with the changed task.
 */
package app.feed;

public interface InstallTaskListener {
    void onTaskChanged(InstallTask task);
}
