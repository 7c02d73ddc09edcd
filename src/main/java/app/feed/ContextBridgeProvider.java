/*
 * Holds a SharedPrefStorage created from a Context by SharedPrefStorageFactory; the byte
 * constructor ignores its argument and acts like the default one.
 */
package app.feed;

import android.content.Context;

public final class ContextBridgeProvider extends SingletonHolder<SharedPrefStorage, Context> {
    public ContextBridgeProvider() {
        super(SharedPrefStorageFactory.INSTANCE);
    }

    public ContextBridgeProvider(byte b) {
        super(SharedPrefStorageFactory.INSTANCE);
    }
}
