package app.feed;

import org.json.JSONObject;

import java.util.Iterator;

/**
 * Report settings of a session. job (from createPoller) fetches the config and hands it to
 * applyConfig, which runs the defaults, the server overrides (kept in settings), the extras and the
 * npth section in that order. Subclasses override the steps they need.
 */
public class AppReportWorker {
    public final SessionInfo sessionInfo;
    public JSONObject settings = new JSONObject();
    public CoreDumpConfig coreDumpConfig;
    public final ConfigTaskBase job;

    public AppReportWorker(SessionInfo sessionInfo) {
        this.sessionInfo = sessionInfo;
        this.job = createPoller();
        this.job.worker = this;
    }

    public ConfigTaskBase createPoller() {
        return new ConfigTaskBase(sessionInfo) {
        };
    }

    public void applyConfig(JSONObject json) {
        applyDefaults(json);
        applyOverrides(json);
        applyExtras(json);
        parseNpthSettings(json);
    }

    public void applyDefaults(JSONObject json) {
        if (coreDumpConfig == null) {
            coreDumpConfig = new CoreDumpConfig(null, false, false);
        }
    }

    /** Copies the server values into settings. */
    public void applyOverrides(JSONObject json) {
        Iterator<String> keys = json.keys();
        while (keys.hasNext()) {
            String key = keys.next();
            try {
                settings.put(key, json.opt(key));
            } catch (Exception ignored) {
            }
        }
    }

    public void applyExtras(JSONObject json) {
    }

    public void parseNpthSettings(JSONObject json) {
    }
}
