// Stand-in for the outside hybrid container (HybridKit): the task that loads a container's
// template ahead of its first show. The framework's resource service and renderer are not
// rebuilt, so there is nothing to load ahead; running it only marks the session as preloaded.
package com.bytedance.lynx.hybrid.resource;

import com.bytedance.lynx.hybrid.param.HybridSchemaParam;

public class PreloadRunnable implements Runnable {
    public final HybridSchemaParam schemaParam;
    public final Object session;
    public final String url;
    public final Object callback;
    public volatile boolean done;

    public PreloadRunnable(HybridSchemaParam schemaParam, Object session, String url, Object callback) {
        this.schemaParam = schemaParam;
        this.session = session;
        this.url = url;
        this.callback = callback;
    }

    @Override
    public void run() {
        done = true;
    }
}
