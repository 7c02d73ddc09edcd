/*
 * Handles one attempt to load an i18n resource under a candidate key, then retries with the next
 * key, fails or succeeds. Each attempt's callback shares the same candidates iterator with the
 * attempt that follows, so every key is tried at most once and in iterator order. Only the final
 * outcome reaches loadCallback. Success, and failure with a resource in hand, also report load
 * time against startTime.
 */
package app.feed;

import java.util.Iterator;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class FallbackLoadCallback extends LambdaBase implements Function1 {
    public Function2<byte[], String, Unit> loadCallback;
    public LynxI18nProvider provider;
    public long startTime;
    public Iterator<String> candidates;
    public String key;
    public ResourceRequest request;

    public FallbackLoadCallback(Function2<? super byte[], ? super String, Unit> function, LynxI18nProvider provider, long startTime, Iterator<String> iterator, String key, ResourceRequest request) {
        super(1);
        this.loadCallback = (Function2<byte[], String, Unit>) function;
        this.provider = provider;
        this.startTime = startTime;
        this.candidates = iterator;
        this.key = key;
        this.request = request;
    }

    @Override
    public final Object invoke(Object obj) {
        GeckoResource geckoResource = (GeckoResource) obj;
        // A null resource and a resource with no bytes are treated alike as a miss.
        byte[] content = geckoResource != null ? geckoResource.readBytes() : null;
        if (content == null) {
            // On a retry, loadNextCandidate builds a new callback around the same iterator. If the
            // candidates were k1 and k2, k1 was loaded first, k2 is tried after a miss, and a miss
            // on k2 ends the chain.
            if (candidates.hasNext()) {
                LynxI18nProvider.loadNextCandidate(provider, request, loadCallback, startTime, candidates, candidates.next());
            } else if (geckoResource != null) {
                // When the candidates are exhausted and a resource is present, its errorInfo text
                // becomes the error message and a failed load is reported.
                loadCallback.invoke(null, geckoResource.errorInfo.toString());
                LoadTimeReporter.report$default(LoadTimeReporter.INSTANCE, provider.container, geckoResource, false, startTime, null, 16, null);
            } else {
                // With no resource at all, key is the last candidate tried, so the message names
                // it; no load time is reported in this case.
                loadCallback.invoke(null, "cannot get Response from " + key);
            }
        } else {
            loadCallback.invoke(content, null);
            LoadTimeReporter.report$default(LoadTimeReporter.INSTANCE, provider.container, geckoResource, true, startTime, null, 16, null);
        }
        return Unit.INSTANCE;
    }
}
