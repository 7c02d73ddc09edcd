// Stand-in for the outside Jato library: the file-preload tasks started under a name, handed
// back once. Starting a preload needs the native part, so none is ever registered here.
package com.bytedance.common.jato.fdio;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public final class FDIOPreloaderManager {
    private static final Map<String, Object> PRELOADERS = new ConcurrentHashMap<>();

    private FDIOPreloaderManager() {
    }

    @SuppressWarnings("unchecked")
    public static <T> T getAndRemove(String name) {
        return (T) PRELOADERS.remove(name);
    }
}
