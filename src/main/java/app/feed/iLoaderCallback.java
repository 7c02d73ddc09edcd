package app.feed;

import java.nio.charset.StandardCharsets;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Hands the loaded lang.json to a fetch callback: the file's text on success, or a failure with
 * code -1 when no resource or no bytes came back (the resource's error info as its message).
 */
public final class iLoaderCallback implements Function1<Object, Unit> {
    public final FetchCallback<String> callback;

    public iLoaderCallback(FetchCallback<String> callback) {
        this.callback = callback;
    }

    @Override
    public Unit invoke(Object result) {
        GeckoResource resource = result instanceof GeckoResource ? (GeckoResource) result : null;
        byte[] content = resource != null ? resource.readBytes() : null;
        if (content != null) {
            callback.onResult(FetchResult.success(new String(content, StandardCharsets.UTF_8)));
        } else {
            String message = resource != null ? String.valueOf(resource.errorInfo) : "cannot get lang.json";
            callback.onResult(FetchResult.failure(-1, new Throwable(message)));
        }
        return Unit.INSTANCE;
    }
}
