/*
 * Pairs a request with a loader and a task key. execute hands this object to loader.load once, and
 * returns null on any later call or when built already running.
 */
package app.feed;

public final class TemplateResponse {
    public final String taskKey;
    public volatile boolean isRunning;
    public final ResourceRequest group;
    public HybridResourceLoader loader;

    public final GeckoResource execute() {
        if (this.isRunning) {
            return null;
        }
        this.isRunning = true;
        return this.loader.load(this);
    }

    public TemplateResponse(ResourceRequest group, String taskKey, HybridResourceLoader appContext, boolean isRunning) {
        this.group = group;
        this.taskKey = taskKey;
        this.loader = appContext;
        this.isRunning = isRunning;
    }
}
