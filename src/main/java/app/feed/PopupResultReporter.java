/*
 * Callable that logs how a recommendation dialog ended as the show_rec_dialog_result event;
 * PopupTracker.trackResult builds it and submits it to EventReporter's executor.
 */
package app.feed;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.Callable;

import kotlin.Unit;

public final class PopupResultReporter<V> implements Callable {
    public PopupScene scene;

    public boolean show;

    public String errorType;

    public int retryCount;

    public boolean needRetry;

    public PopupResultReporter(PopupScene scene, boolean show, String errorType, int retryCount, boolean needRetry) {
        this.scene = scene;
        this.show = show;
        this.errorType = errorType;
        this.retryCount = retryCount;
        this.needRetry = needRetry;
    }

    @Override
    public final Object call() {
        // LinkedHashMap keeps the keys in insertion order: scene, show, error_type, retry_count,
        // need_retry.
        Map<String, String> linkedHashMap = new LinkedHashMap<>();
        // The scene is sent as its numeric code, not its name, and a null scene throws here.
        linkedHashMap.put("scene", String.valueOf(this.scene.code));
        linkedHashMap.put("show", String.valueOf(this.show));
        String str = this.errorType;
        // A null errorType is sent as an empty string so every key has a value; for example,
        // trackResult(scene, false, null, 0, false) logs error_type as "".
        if (str == null) {
            str = "";
        }
        linkedHashMap.put("error_type", str);
        linkedHashMap.put("retry_count", String.valueOf(this.retryCount));
        linkedHashMap.put("need_retry", String.valueOf(this.needRetry));
        EventReporter.logMap("show_rec_dialog_result", linkedHashMap);
        return Unit.INSTANCE;
    }
}
