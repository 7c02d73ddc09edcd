// Stand-in for the outside Transsion vendor camera kit: the capabilities it reports for one
// camera. The kit is not part of this build, so it reports none.
package app.feed;

import android.content.Context;

import kotlin.Lazy;
import kotlin.LazyKt;

public final class TranssionCameraSession {
    public final Lazy<Boolean> flashSupported = LazyKt.lazyOf(false);
    public final Lazy<Boolean> zoomSupported = LazyKt.lazyOf(false);
    public final Lazy<Boolean> previewSupported = LazyKt.lazyOf(false);
    public final Lazy<Boolean> frontSupported = LazyKt.lazyOf(false);
    public final Lazy<Boolean> exposureSupported = LazyKt.lazyOf(false);
    public final Lazy<Boolean> focusSupported = LazyKt.lazyOf(false);

    public TranssionCameraSession(Context context, String cameraId) {
    }
}
