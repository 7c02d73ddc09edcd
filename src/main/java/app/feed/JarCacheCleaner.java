/*
 * Works only on API 23 and lower. It reads the platform's jar URL cache through reflection on a
 * background task. Every failure, from the lookup to a single close, is swallowed, so the caller
 * never learns whether anything was removed.
 */
package app.feed;

import android.os.Build;

import java.lang.reflect.Field;
import java.net.URL;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.jar.JarFile;

public final class JarCacheCleaner {
    // Closes and evicts cached apk/jar files held by the platform's jar URL connection cache
    public static void clearJarCache() {
        // Above API 23 the call does nothing.
        if (Build.VERSION.SDK_INT <= 23) {
            TaskExecutor.runInBackground(() -> {
                try {
                    Field jarCacheField = Class.forName("libcore.net.url.JarURLConnectionImpl")
                            .getDeclaredField("jarCache");
                    jarCacheField.setAccessible(true);
                    // The field is static, hence get(null).
                    HashMap jarCache = (HashMap) jarCacheField.get(null);
                    // Holds the map's monitor for the whole iteration and removal.
                    synchronized (jarCache) {
                        try {
                            Iterator iterator = jarCache.entrySet().iterator();
                            while (iterator.hasNext()) {
                                Map.Entry entry = (Map.Entry) iterator.next();
                                URL url = (URL) entry.getKey();
                                if (!url.toString().endsWith(".apk") && !url.toString().endsWith(".jar")) {
                                    continue;
                                }
                                try {
                                    ((JarFile) entry.getValue()).close();
                                    // Removal goes through the iterator, which keeps the iteration
                                    // valid. An entry whose close throws stays in the map.
                                    iterator.remove();
                                } catch (Exception e) {
                                }
                            }
                        } catch (Exception e) {
                        }
                    }
                    return null;
                } catch (Exception e) {
                    return null;
                }
            });
        }
    }
}
