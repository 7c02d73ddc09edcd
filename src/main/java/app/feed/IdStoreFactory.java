package app.feed;

import android.content.Context;

/**
 * Hands out the id store of a context: the device identifier backed by the device identity
 * preference files.
 */
public final class IdStoreFactory {
    private IdStoreFactory() {
    }

    public static IdStore create(Context context) {
        return new ContextBasedConfig(context);
    }
}
