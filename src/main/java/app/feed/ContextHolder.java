package app.feed;

import android.content.Context;

public final class ContextHolder {
    public Context context;
    public static ContextHolder instance;

    /**
     * Lazily created singleton; the context stays null until someone assigns it.
     */
    public static synchronized ContextHolder getInstance() {
        if (ContextHolder.instance == null) {
            ContextHolder.instance = new ContextHolder();
        }
        return ContextHolder.instance;
    }
}
