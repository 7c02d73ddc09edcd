package app.feed;

import org.json.JSONObject;

/**
 * Fetch step of an AppReportWorker's settings. start() (or execute()) posts the task to the
 * TaskTypePoolExecutor worker, which hands the worker the settings it has; subclasses may wait for the
 * remote config first and then call handleConfig themselves.
 */
public abstract class ConfigTaskBase implements Runnable {
    public final SessionInfo sessionInfo;
    /** The worker the settings go to; set by AppReportWorker when it creates this task. */
    public AppReportWorker worker;

    public ConfigTaskBase(SessionInfo sessionInfo) {
        this.sessionInfo = sessionInfo;
    }

    public void execute() {
        start();
    }

    public void start() {
        TaskTypePoolExecutor.post(this);
    }

    @Override
    public void run() {
        handleConfig(null);
    }

    /** Applies config (an empty one when null) to the worker. */
    public void handleConfig(JSONObject config) {
        if (worker != null) {
            worker.applyConfig(config != null ? config : new JSONObject());
        }
    }
}
