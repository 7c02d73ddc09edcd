// Stand-in for the outside hybrid container (HybridKit): the service that loads a page's resources
// (gecko packages, built-in assets, network). Its request and callback types live in the app.
package com.bytedance.lynx.hybrid.service;

public interface IResourceService {
    void loadAsync(String uri, Object requestParams, Object onSuccess, Object onFailure);

    /** Loads uri on the calling thread; the result, or null when nothing was found. */
    app.feed.ResourceResult loadSync(String uri, Object requestParams);

    /** The resource setup the service was created with. */
    com.bytedance.lynx.hybrid.resource.config.HybridResourceConfig getResourceConfig();
}
