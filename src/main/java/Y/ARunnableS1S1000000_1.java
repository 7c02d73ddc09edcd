/*
 * Carries one string and, by kind, applies one cache or registry action to it. Kind 0 preloads
 * video for it, kinds 1, 2, 3 and 6 unregister it from the provider registry, kinds 4 and 5 evict
 * it from the task cache, and kind 7 marks it seen when the image loader already caches it. Other
 * kinds do nothing.
 */
package Y;

import app.feed.CacheKeyFilter;
import app.feed.ImageLoader;
import app.feed.Lego;
import app.feed.VideoCacheManager;

import android.net.Uri;

public class ARunnableS1S1000000_1 implements Runnable {
    public String value;
    public final int kind;

    public ARunnableS1S1000000_1(String value, int kind) {
        this.kind = kind;
        this.value = value;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                VideoCacheManager.preload(this.value);
                return;
            case 1:
                Lego.providerRegistry.unregister(this.value);
                return;
            case 2:
                Lego.providerRegistry.unregister(this.value);
                return;
            case 3:
                Lego.providerRegistry.unregister(this.value);
                return;
            case 4:
                Lego.taskCache.evict(this.value);
                return;
            case 5:
                Lego.taskCache.evict(this.value);
                return;
            case 6:
                Lego.providerRegistry.unregister(this.value);
                return;
            case 7:
                // The cache check takes the string parsed as a Uri, while markSeen gets the raw
                // string; an uncached value is left unmarked.
                if (ImageLoader.isCached(Uri.parse(this.value))) {
                    CacheKeyFilter.markSeen(this.value);
                    return;
                }
                return;
            default:
                return;
        }
    }
}
