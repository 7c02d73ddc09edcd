// Stand-in for the outside Cronet glue: keeps the app's adapter (its dispatch config) for the
// Cronet engine, which is not present here.
package org.chromium;

public class CronetAppProviderManager {
    private static final CronetAppProviderManager INSTANCE = new CronetAppProviderManager();
    private volatile Object adapter;

    public static CronetAppProviderManager inst() {
        return INSTANCE;
    }

    public void setAdapter(Object adapter) {
        this.adapter = adapter;
    }
}
