/*
 * Builds JSON descriptions of module install tasks and sends them as analytics events. Downloader
 * operations and cancelled progress dialogs are logged at once, with the same JSON going to both
 * AppEventLogger and EventLogger. Task-state and state-change reports are wrapped in callables and
 * handed to TaskExecutor on the logger's executor. Each report method returns quietly when given a
 * null task or module.
 */
package app.feed;

import app.lambdas.ReportCallable;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.List;
import java.util.Locale;

public final class DFReportUtils {
    /**
     * Language tasks record the locale's language. Other tasks record their dependent modules and
     * whether dependencies are still missing. A JSON failure is printed, and the partly filled
     * object is returned instead of an exception being thrown.
     */
    public static JSONObject buildTaskJson(ModuleTask moduleTask) {
        EditSession module = moduleTask.module;
        JSONObject json = new JSONObject();
        try {
            json.put("name", module.getName());
            if (moduleTask.isLanguageTask()) {
                LanguageModuleInfo languageInfo = (LanguageModuleInfo) module;
                Locale locale = languageInfo.getLocale();
                json.put("language", locale.getLanguage());
            } else {
                json.put("dependent_modules", module.getDependentModules());
                // getModulesToInstall works out the missing dependencies on first use and reuses
                // that list afterwards.
                List<EditSession> modulesToInstall = moduleTask.getModulesToInstall();
                // More than one missing module gives -1, otherwise 1. Example: three missing gives
                // -1, while one or none gives 1.
                int ret = (modulesToInstall.size() > 1) ? -1 : 1;
                json.put("is_all_dependent_modules_installed", ret);
            }
            json.put("is_retry_install", moduleTask.isRetryInstall);
            json.put("task_type", moduleTask.module.type);
            int isSilentInstall = (moduleTask.isSilentInstall()) ? 1 : -1;
            json.put("is_silent_install", isSilentInstall);
            // ModuleTask starts installTime at -1, so the key is left out until a positive time is
            // set.
            if (moduleTask.installTime > 0L) {
                json.put("install_time", moduleTask.installTime);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return json;
    }

    /**
     * Logs one downloader operation code under df_downloader_op, sending identical JSON to both
     * loggers.
     */
    public static void reportDownloaderOp(ModuleTask moduleTask, int ret) {
        if (moduleTask == null) {
            return;
        }
        try {
            JSONObject json = buildTaskJson(moduleTask);
            json.put("operation", ret);
            // JSONObject.put with a null value removes the mapping, so extra_info is absent from
            // the sent JSON.
            json.put("extra_info", null);
            AppEventLogger.logEventV3Safe("df_downloader_op", json);
            EventLogger.logEvent("df_downloader_op", ret, json);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Nothing is built on the caller's thread; ReportEventTask assembles and logs the parameters
     * when it runs on the logger's executor.
     */
    public static void reportTaskState(ModuleTask moduleTask, int eventType, int state, long durationMs) {
        if (moduleTask == null) {
            return;
        }
        try {
            ReportEventTask<?> reportTask = new ReportEventTask<>(moduleTask, durationMs, state, eventType);
            TaskExecutor.execute(reportTask, AppEventLogger.getExecutor(), null);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void reportStateChange(ModuleTask moduleTask, StateChangeInfo stateChangedInfo) {
        if (moduleTask == null) {
            return;
        }
        // Unlike the other reporters, this one has no catch, so an exception thrown while
        // scheduling reaches the caller.
        ReportCallable event = new ReportCallable(moduleTask, stateChangedInfo, 1);
        TaskExecutor.execute(event, AppEventLogger.getExecutor(), null);
    }

    public static void reportCancelProgress(EditSession module) {
        if (module == null) {
            return;
        }
        try {
            JSONObject json = buildModuleJson(module);
            AppEventLogger.logEventV3Safe("df_cancel_progress_dialog", json);
            EventLogger.logEvent("df_cancel_progress_dialog", 5, json);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void logError(String errorMessage) {
        // Priority 6 is android.util.Log.ERROR; the tag is DFManager.
        LogcatErrorReporter.log(6, "DFManager", errorMessage);
    }

    /**
     * Decides between language and dependencies from the module's own type rather than from a
     * task. Only the name put can throw JSONException out to the caller.
     */
    public static JSONObject buildModuleJson(EditSession module) throws JSONException {
        JSONObject json = new JSONObject();
        json.put("name", module.getName());

        try {
            if (module instanceof LanguageModuleInfo) {
                LanguageModuleInfo lang = (LanguageModuleInfo) module;
                json.put("language", lang.getLocale().getLanguage());
            } else {
                json.put("dependent_modules", module.getDependentModules());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return json;
    }
}
