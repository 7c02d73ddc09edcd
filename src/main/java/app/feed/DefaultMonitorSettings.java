/*
 * Fallback monitor settings: QUIC monitoring is off, extra hosts and custom JSON are null (callers
 * must check), with four retries per request, a 15-second idle timeout and 100 connections.
 */
package app.feed;

import java.util.List;

import org.json.JSONObject;

public final class DefaultMonitorSettings implements MonitorSettings {
    @Override
    public boolean isEnabled() {
        return false;
    }

    @Override
    public List<String> getExtraHosts() {
        return null;
    }

    @Override
    public JSONObject getExtraJson() {
        return null;
    }

    @Override
    public int getMaxRetries() {
        return 4;
    }

    @Override
    public int getIdleTimeoutSec() {
        return 15;
    }

    @Override
    public int getMaxConnections() {
        return 100;
    }
}
