// Stand-in for the outside Cronet glue: keeps the app's adapter (its dispatch config) for the
// Cronet engine, which is not present here.
package org.chromium;

public class CronetDependManager {
    private static final CronetDependManager INSTANCE = new CronetDependManager();
    private volatile Object adapter;

    public static CronetDependManager inst() {
        return INSTANCE;
    }

    public void setAdapter(Object adapter) {
        this.adapter = adapter;
    }
}
