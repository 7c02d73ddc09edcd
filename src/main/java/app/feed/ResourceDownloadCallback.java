/*
 * Records a download outcome on a GeckoResource and passes the resource to onComplete on every
 * terminal callback. Only a success whose path is an existing regular file marks it as an online
 * hit with that path. Errors, cancels and missing files set errorInfo.message instead.
 */
package app.feed;

import java.io.File;

import kotlin.jvm.functions.Function1;

public final class ResourceDownloadCallback implements DownloadLifecycleListener {
    public GeckoResource resource;
    public Function1 onComplete;

    public ResourceDownloadCallback(GeckoResource resource, Function1 function1) {
        this.resource = resource;
        this.onComplete = function1;
    }

    @Override
    public final void onStart() {
    }

    @Override
    public final void onProgress(int i, int i2) {
    }

    @Override
    public final void onError(int i, Throwable th) {
        // The message joins the code and the text, e.g. code 404 with message timeout gives "404 ,
        // timeout".
        this.resource.errorInfo.message = i + " , " + th.getMessage();
        this.onComplete.invoke(this.resource);
    }

    @Override
    public final void onSuccess(String str) {
        File file = new File(str);
        if (file.exists() && file.isFile()) {
            this.resource.path = str;
            this.resource.source = "online";
            this.resource.hit = true;
        } else {
            this.resource.errorInfo.message = "download failed";
        }
        this.onComplete.invoke(this.resource);
    }

    @Override
    public final void onCancel() {
        this.resource.errorInfo.message = "download cancelled";
        this.onComplete.invoke(this.resource);
    }
}
