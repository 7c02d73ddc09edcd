/*
 * A no-argument callback that passes a key and value pair to DownloadCacheManager.finishDownload
 * when run.
 */
package app.feed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

// Завершает загрузку, только если оба значения непусты и ключ известен.
public final class ClearCachedEntryAction extends ArityLambda
    implements Function0<Unit> {

    public String key;
    public String value;

    public ClearCachedEntryAction(String key, String value) {
        super(0);
        this.key = key;
        this.value = value;
    }

    @Override
    public Unit invoke() {
        // Null and empty strings are both rejected, and a key missing from downloadTasks makes the
        // call a no-op.
        if (key != null && key.length() != 0 && value != null && value.length() != 0
                && DownloadCacheManager.downloadTasks.containsKey(key)) {
            DownloadCacheManager.finishDownload(key, value);
        }
        return Unit.INSTANCE;
    }
}
