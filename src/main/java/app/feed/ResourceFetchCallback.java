/*
 * Receives the result of a prefetch lookup for an i18n request. When the prefetched resource has
 * bytes, it delivers them as UTF-8 text; when it has none, it runs the fallback runnable that
 * performs the normal load. LynxI18nProvider.request builds it with the same start time and
 * callback that the fallback uses.
 */
package app.feed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.text.Charsets;

public final class ResourceFetchCallback extends LambdaBase implements Function1 {
    public Runnable fallbackRunnable;
    public LynxI18nProvider provider;
    public long startTime;
    public FetchCallback<String> callback;

    public ResourceFetchCallback(Runnable runnable, LynxI18nProvider provider, long startTime, FetchCallback<String> callback) {
        super(1);
        fallbackRunnable = runnable;
        this.provider = provider;
        this.startTime = startTime;
        this.callback = callback;
    }

    @Override
    public final Object invoke(Object obj) {
        GeckoResource resource = (GeckoResource) obj;
        // The resource is dereferenced without a null check, so the prefetch path must pass a
        // non-null GeckoResource.
        byte[] bytes = resource.readBytes();
        if (bytes != null) {
            LynxI18nProvider lynxI18nProvider = this.provider;
            long time = this.startTime;
            FetchCallback<String> fetchCallback = this.callback;
            String str = new String(bytes, Charsets.UTF_8);
            // Load time is reported as a success before the callback runs.
            LoadTimeReporter.report$default(LoadTimeReporter.INSTANCE, lynxI18nProvider.container, resource, true, time, null, 16, null);
            fetchCallback.onResult(FetchResult.success(str));
        } else {
            // With no bytes, the fallback runnable takes over the request and its reporting.
            this.fallbackRunnable.run();
        }
        return Unit.INSTANCE;
    }
}
