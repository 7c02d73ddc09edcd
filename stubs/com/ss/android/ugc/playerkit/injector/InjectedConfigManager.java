// Stand-in for the outside player kit's config injector. The kit's build step generates the table
// of injected config implementations; no such table exists here, so every lookup finds none.
package com.ss.android.ugc.playerkit.injector;

public class InjectedConfigManager {
    public static <T> T getConfig(Class<T> type) {
        return null;
    }
}
