// Stand-in for the outside Transsion vendor camera kit: its engine entry. The kit is not part of
// this build, so there is no engine and instance holds null.
package app.feed;

import android.content.Context;

import kotlin.Lazy;
import kotlin.LazyKt;

public final class TranssionCameraEngine {
    /** The application context the engine is created with. */
    public static Context context;
    public static final Lazy<Object> instance = LazyKt.lazyOf(null);

    private TranssionCameraEngine() {
    }
}
