/*
 * Base install task that decides whether it can run for an EditSession and tells one optional
 * listener when it changes.
 */
package app.feed;

public abstract class InstallTask {
    public InstallTaskListener listener;

    public abstract boolean canRun(EditSession state);
    public abstract InstallException getModuleInfo();

    public final void notifyListener() {
        // The field is read once into a local, so the null check and the call use the same
        // listener.
        InstallTaskListener listener = this.listener;
        if (listener != null) {
            listener.onTaskChanged(this);
        }
    }
}
