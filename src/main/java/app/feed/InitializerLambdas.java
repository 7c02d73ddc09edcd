package app.feed;

import kotlin.jvm.functions.Function0;

/**
 * Initializers of lazy values that capture nothing, handed out by number (laid out as
 * StaticLambdas).
 * 287: VideoPostFragment's params: a fresh EventParams for the page's events.
 * 288: VideoPostFragment's tracker: the post_video_2 progress tracker, as StringTable 6 makes it.
 */
public final class InitializerLambdas {
    private InitializerLambdas() {
    }

    public static Function0<Object> get(int index) {
        switch (index) {
            case 287:
                return EventParams::new;
            case 288:
                return PostVideoEventTracker::new;
            default:
                throw new IllegalArgumentException("no initializer " + index);
        }
    }
}
