/*
 * Handles the "x.getConfig" bridge call by handing the request and callback to
 * OffMainThreadRunner, and is declared for the IO thread.
 */
package app.feed;

import runnables.DispatchRunnable;

public final class GetConfigMethod extends GetSettingsMethod {
    public final String methodName = "x.getConfig";

    @Override
    public void fetchSettings(NamedValueList nvl, SettingsCallback settingsCallback) {
        // Same runner call as the prefetch method, differing only in the integer tags.
        OffMainThreadRunner.runOrPost(new DispatchRunnable(settingsCallback, nvl, 10), new ExposeCallbackHandler(settingsCallback, 55));
    }

    @Override
    public String getName() {
        return this.methodName;
    }

    @Override
    public ThreadType getThreadType() {
        return ThreadType.IO;
    }
}
