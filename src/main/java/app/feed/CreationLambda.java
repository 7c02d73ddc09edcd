package app.feed;

import android.os.Handler;
import android.os.Looper;

import kotlin.jvm.functions.Function0;

/**
 * Lazy initialisers of the creation pages, one body per index, made by a creation page.
 * 145: CreationFragment's main handler (getMainHandler), on the main looper. An index with no body
 * gives null.
 */
public final class CreationLambda implements Function0<Object> {
    public final int index;

    public CreationLambda(Object owner, int index) {
        this.index = index;
    }

    @Override
    public Object invoke() {
        switch (index) {
            case 145:
                return new Handler(Looper.getMainLooper());
            default:
                return null;
        }
    }
}
