/*
 * Callable that logs how long a module task spent in a state. Language tasks report the scenario
 * "language_package" with the locale's language, and other tasks report the module name. It
 * returns null.
 */
package app.feed;

import java.util.Locale;
import java.util.concurrent.Callable;

public final class ReportEventTask<V> implements Callable<V> {

    public int eventType;

    public ModuleTask moduleTask;
    public long duration;
    public int newState;

    public ReportEventTask(ModuleTask moduleTask, long durationMs, int newState, int eventType) {
        this.moduleTask = moduleTask;
        duration = durationMs;
        this.newState = newState;
        this.eventType = eventType;
    }

    @Override
    public final V call() {
        EventParams eventParams = new EventParams();
        if (moduleTask.isLanguageTask()) {
            eventParams.put("scenario", "language_package");
            LanguageModuleInfo languageInfo = (LanguageModuleInfo) moduleTask.module;
            Locale locale = languageInfo.getLocale();
            // A null locale just leaves out the language key.
            if (locale != null) {
                eventParams.put("language", locale.getLanguage());
            }
        } else {
            eventParams.put("scenario", moduleTask.module.getName());
        }
        eventParams.put("duration", duration);
        eventParams.put("new_state", newState);
        eventParams.put("is_retry_install", Boolean.valueOf(moduleTask.isRetryInstall));
        int i = eventType;
        // eventType 1 logs df_pending_end and 2 logs df_downloading_end. Any other value builds
        // the parameters but logs nothing.
        if (i != 1) {
            if (i == 2) {
                AppEventLogger.logMap("df_downloading_end", eventParams.params);
            }
        } else {
            AppEventLogger.logMap("df_pending_end", eventParams.params);
        }
        return null;
    }
}
