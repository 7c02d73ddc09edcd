package app.feed;

import android.content.Context;

import kotlin.jvm.functions.Function1;

/** The factory SharedPrefStorage's single instance is made with: the storage of a context. */
public final class ContextHolder3 implements Function1<Context, SharedPrefStorage> {
    public static final ContextHolder3 INSTANCE = new ContextHolder3();

    private ContextHolder3() {
    }

    @Override
    public SharedPrefStorage invoke(Context context) {
        return new SharedPrefStorage(context, (byte) 0);
    }
}
