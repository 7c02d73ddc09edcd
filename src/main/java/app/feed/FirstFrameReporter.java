/*
 * Adds the first-frame duration and media type captured at construction to an EventParams map,
 * boxed as Long and Integer.
 */
package app.feed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class FirstFrameReporter extends Lambda implements Function1 {
    public long firstFrameDuration;
    public int mediaType;

    @Override
    public final Object invoke(Object obj) {
        EventParams eventParams = (EventParams) obj;
        eventParams.put("first_frame_duration", Long.valueOf(this.firstFrameDuration));
        eventParams.put("media_type", Integer.valueOf(this.mediaType));
        return Unit.INSTANCE;
    }

    /**
     * Values are stored unchanged and read on each invoke.
     */
    public FirstFrameReporter(long j, int i) {
        super(1);
        this.firstFrameDuration = j;
        this.mediaType = i;
    }
}
