/*
 * Loads template bytes into a view, then reports a container_resource_preload event with scene
 * "use" for the resource URL, using the page context's page key and session id.
 */
package app.feed;

// Runnable for preload resource callbacks
public final class ResourcePreloadRunnable implements Runnable {

    public byte[] data;
    public String resourceName;
    public String resourceUrl;
    public LynxKitView view;

    public ResourcePreloadRunnable(LynxKitView view, byte[] bytes, String fileName, String url) {
        this.view = view;
        this.data = bytes;
        this.resourceName = fileName;
        this.resourceUrl = url;
    }

    @Override
    public final void run() {
        // Loading comes first, so the report is sent only when loadTemplateBytes returns without
        // throwing.
        this.view.loadTemplateBytes(this.data, this.resourceName);
        String pageKey = this.view.getPageContext().pageKey;
        String sessionId = this.view.getPageContext().sessionId;
        String eventName = "container_resource_preload";
        String scene = "use";
        String target = this.resourceUrl;
        EventReporter.report(pageKey, eventName, scene, null, target, sessionId, null, null, 200);
    }
}
