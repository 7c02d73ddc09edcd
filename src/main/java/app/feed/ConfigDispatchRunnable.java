/*
 * Runnable that captures a poller and a settings object so that handleConfig can be posted as a
 * task and run later with exactly those values.
 */
package app.feed;

import org.json.JSONObject;

public final class ConfigDispatchRunnable implements Runnable {
    public ConfigPoller poller;
    public JSONObject settings;

    public ConfigDispatchRunnable(ConfigPoller poller, JSONObject settings) {
        this.poller = poller;
        this.settings = settings;
    }

    @Override
    public void run() {
        poller.handleConfig(settings);
    }
}
