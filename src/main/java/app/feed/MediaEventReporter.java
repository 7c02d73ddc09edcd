/*
 * Writes the duration, media type, position and count captured at construction into an EventParams
 * map under keys of the same names.
 */
package app.feed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class MediaEventReporter extends Lambda implements Function1 {
    public int count;
    public long duration;
    public int mediaType;
    public int position;

    @Override
    public final Object invoke(Object obj) {
        EventParams eventParams = (EventParams) obj;
        eventParams.put("duration", Long.valueOf(this.duration));
        eventParams.put("media_type", Integer.valueOf(this.mediaType));
        eventParams.put("position", Integer.valueOf(this.position));
        eventParams.put("count", Integer.valueOf(this.count));
        return Unit.INSTANCE;
    }

    /**
     * Parameters map in order to duration, mediaType, position and count; nothing is validated.
     */
    public MediaEventReporter(long j, int i, int i2, int i3) {
        super(1);
        this.duration = j;
        this.mediaType = i;
        this.position = i2;
        this.count = i3;
    }
}
