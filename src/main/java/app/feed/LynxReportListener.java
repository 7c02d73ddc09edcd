package app.feed;

import com.lynx.tasm.LynxError;

/**
 * Receives what a Lynx page reports about itself for its load monitor: log entries, container
 * name, load and preload flags, schema, click start, errors and the business container id.
 */
public interface LynxReportListener {
    void addLogEntry(String tag, int code);

    void setContainerName(String name);

    void setLoadedFlag(boolean loaded);

    void setPreloadFlag(boolean preload);

    void setSchema(String schema);

    void reportClickStart(AdPageEvent event);

    void onLynxError(long instanceId, LynxError error);

    void registerBizListeners(String containerId);
}
