/*
 * Handles the result of an update check for one GeckoResource and then, unless skipLoad is set,
 * loads the file through LanguageGeckoFetcher. The finished flag lets only the first of onSuccess
 * or onFailure act, and later calls do nothing. Success records a gecko_update_finish timestamp.
 * Failure records error 5 with the exception message. In both cases the load still proceeds.
 */
package app.feed;

import com.ss.android.ugc.aweme.hybrid.resource.LanguageGeckoFetcher;

import kotlin.jvm.functions.Function1;

public final class GeckoUpdateCallback implements GeckoLogger {
    /**
     * Set by the first callback, so loadGeckoFile runs at most once per instance.
     */
    public boolean finished;
    public LanguageGeckoFetcher fetcher;
    public GeckoResource resource;
    public GeckoChannel request;
    public String accessKey;
    public boolean skipLoad;
    public Function1 freeResourceCb;

    public GeckoUpdateCallback(LanguageGeckoFetcher fetcher, GeckoResource resource, GeckoChannel resourceRequest, String accessKey, boolean skipLoad, Function1 function1) {
        this.fetcher = fetcher;
        this.resource = resource;
        this.request = resourceRequest;
        this.accessKey = accessKey;
        this.skipLoad = skipLoad;
        this.freeResourceCb = function1;
    }

    @Override
    public final void onSuccess(String str, String path) {
        if (!this.finished) {
            this.finished = true;
            this.resource.timestamps.put("gecko_update_finish", System.currentTimeMillis());
            if (!this.skipLoad) {
                this.fetcher.loadGeckoFile(this.request, this.resource, str, this.accessKey, false, this.freeResourceCb);
            }
        }
    }

    @Override
    public final void onFailure(String str, Throwable th) {
        if (!this.finished) {
            this.finished = true;
            if (th != null) {
                th.getMessage();
            }
            // A null throwable yields the text CheckUpdate Failed:null, because StringBuilder
            // appends a null String as the word null.
            this.resource.errorInfo.setError(5, new StringBuilder("CheckUpdate Failed:").append(th != null ? th.getMessage() : null).toString());
            if (!this.skipLoad) {
                this.fetcher.loadGeckoFile(this.request, this.resource, str, this.accessKey, false, this.freeResourceCb);
            }
        }
    }
}
