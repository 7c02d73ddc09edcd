/*
 * Copies a duration, type and count captured at construction into an EventParams map under the
 * keys duration, type and count, boxed as Long and Integer.
 */
package app.feed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class DurationCountReporter extends Lambda implements Function1 {
    public long duration;
    public int type;
    public int count;

    @Override
    public final Object invoke(Object obj) {
        EventParams eventParams = (EventParams) obj;
        eventParams.put("duration", Long.valueOf(this.duration));
        eventParams.put("type", Integer.valueOf(this.type));
        eventParams.put("count", Integer.valueOf(this.count));
        return Unit.INSTANCE;
    }

    /**
     * Stores the values unchanged, with no range checks.
     */
    public DurationCountReporter(long j, int i, int i2) {
        super(1);
        this.duration = j;
        this.type = i;
        this.count = i2;
    }
}
