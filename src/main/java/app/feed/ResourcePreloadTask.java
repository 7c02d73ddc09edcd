/*
 * Runnable that feeds preloaded template bytes into a LynxKitView under a key. It then reports a
 * container_resource_preload use event with the view's page key, its session id, the container id
 * and status 200. The report is sent only after loadTemplateBytes returns.
 */
package app.feed;

public final class ResourcePreloadTask implements Runnable {
    public LynxKitView loader;
    public byte[] bytes;
    public String key;
    public String containerId;

    public ResourcePreloadTask(LynxKitView loader, byte[] bytes, String key, String containerId) {
        this.loader = loader;
        this.bytes = bytes;
        this.key = key;
        this.containerId = containerId;
    }

    @Override
    public final void run() {
        this.loader.loadTemplateBytes(this.bytes, this.key);
        String containerName = this.loader.getPageContext().pageKey;
        String url = this.loader.getPageContext().sessionId;
        EventReporter.report(containerName, "container_resource_preload", "use", null, containerId, url, null, null, 200);
    }
}
