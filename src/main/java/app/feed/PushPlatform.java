package app.feed;

import kotlin.Lazy;
import kotlin.LazyKt;

/** Where an in-app push came from; value is what reports name it. */
public enum PushPlatform {
    FROM_PULLER("puller"),
    FROM_LOCAL("local"),
    FROM_EXTERNAL("external");

    /** The sources the server knows about, whose shown state is sent back to it. */
    public static final Lazy<PushPlatform[]> PLATFORMS$delegate =
            LazyKt.lazy(() -> new PushPlatform[] {FROM_PULLER, FROM_EXTERNAL});

    public final String value;

    PushPlatform(String value) {
        this.value = value;
    }
}
