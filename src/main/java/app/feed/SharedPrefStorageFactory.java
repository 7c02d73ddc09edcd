package app.feed;

import android.content.Context;

import kotlin.jvm.functions.Function1;

/** The factory SharedPrefStorage's single instance is made with: the storage of a context. */
public final class SharedPrefStorageFactory implements Function1<Context, SharedPrefStorage> {
    public static final SharedPrefStorageFactory INSTANCE = new SharedPrefStorageFactory();

    private SharedPrefStorageFactory() {
    }

    @Override
    public SharedPrefStorage invoke(Context context) {
        return new SharedPrefStorage(context, (byte) 0);
    }
}
