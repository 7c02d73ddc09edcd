package app.feed;

import java.util.Map;

import kotlin.Pair;

/**
 * Wraps a DataCallback. When tagPrefetch is set, each response's header map gets the prefetched
 * flag and text forms of the prefetch and actual parameters before it is forwarded; otherwise the
 * response passes through unchanged. Both parameter maps start as the shared empty map, so both
 * strings are "" until they are replaced.
 */
public class PrefetchTaggingJsbCallback implements DataCallback {
    public boolean tagPrefetch;
    public boolean prefetched;
    public DataCallback delegate;
    public Map<String, ? extends Object> prefetchParams;
    public Map<String, ? extends Object> actualParams;

    public PrefetchTaggingJsbCallback(DataCallback dataCallback) {
        this.delegate = dataCallback;
        Map emptyMap = EmptyMap.INSTANCE;
        this.prefetchParams = emptyMap;
        this.actualParams = emptyMap;
    }

    // Adds the prefetch flag and both parameter sets to the response header map
    private HttpResponse tagResponse(HttpResponse httpResponse, boolean z) {
        Map tags = MapUtils.mutableMapOf(new Pair("prefetch", Boolean.valueOf(z)), new Pair("prefetch_params", formatParams(this.prefetchParams)), new Pair("actual_params", formatParams(this.actualParams)));
        if (httpResponse == null) {
            // A null response is swapped for a new one, so the tags still reach the delegate.
            httpResponse = new HttpResponse();
        }
        Map<String, ? extends Object> map = httpResponse.header;
        if (map != null) {
            // Existing header entries are added after the tags, so a header that already holds
            // "prefetch" keeps its own value.
            tags.putAll(map);
        }
        // The header is replaced by the merged map rather than changed in place.
        httpResponse.header = tags;
        return httpResponse;
    }

    /**
     * Example: {a=1, b=2} becomes "a=1,b=2," with a trailing comma, in the map's iteration order;
     * an empty map gives "".
     */
    public static String formatParams(Map<String, ? extends Object> map) {
        StringBuilder sb = new StringBuilder();
        for (Map.Entry<String, ? extends Object> entry : map.entrySet()) {
            sb.append(entry.getKey() + '=' + entry.getValue() + ',');
        }
        return sb.toString();
    }

    @Override // app.feed.DataCallback
    public void onResult(int i, String dataJson, HttpResponse response) {
        HttpResponse result = this.tagPrefetch ? tagResponse(response, this.prefetched) : response;
        this.delegate.onResult(i, dataJson, result);
    }

    @Override // app.feed.DataCallback
    public void onSuccess(HttpResponse data, String message) {
        HttpResponse result = this.tagPrefetch ? tagResponse(data, this.prefetched) : data;
        this.delegate.onSuccess(result, message);
    }
}
