/*
 * Passes a settings request and its callback to OffMainThreadRunner, like the config method but
 * with its own tags, and keeps the inherited name.
 */
package app.feed;

import runnables.DispatchRunnable;

public final class PrefetchMethod extends GetSettingsMethod {
    @Override
    public void fetchSettings(NamedValueList nvl, SettingsCallback settingsCallback) {
        OffMainThreadRunner.runOrPost(new DispatchRunnable(settingsCallback, nvl, 12), new ExposeCallbackHandler(settingsCallback, 57));
    }

    @Override
    public ThreadType getThreadType() {
        return ThreadType.IO;
    }
}
