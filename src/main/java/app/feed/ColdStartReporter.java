/*
 * Fills an analytics EventParams map for an image event. It uses elapsed times from the shared
 * ImportState, the media type and size given at construction, and a cold_start flag that it reads
 * from ImportState.autoLoop and then clears.
 */
package app.feed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class ColdStartReporter extends Lambda implements Function1 {
    public int localMediaType;
    public int size;

    @Override
    public final Object invoke(Object obj) {
        EventParams eventParams = (EventParams) obj;
        // Milliseconds since ImportState.endTime; e.g. endTime 1000 and a current time of 1450
        // gives 450.
        eventParams.put("duration", Long.valueOf(System.currentTimeMillis() - ImportState.endTime));
        eventParams.put("time_to_first_image", Long.valueOf(ImportState.startTime - ImportState.endTime));
        eventParams.put("local_media_type", Integer.valueOf(this.localMediaType));
        boolean z = false;
        // Only the first report after launch counts as a cold start
        if (ImportState.autoLoop) {
            // Clearing the shared flag makes later invocations report false until something sets
            // autoLoop again.
            ImportState.autoLoop = false;
            z = true;
        }
        eventParams.put("cold_start", Boolean.valueOf(z));
        eventParams.put("size", Integer.valueOf(this.size));
        return Unit.INSTANCE;
    }

    public ColdStartReporter(int i, int i2) {
        super(1);
        this.localMediaType = i;
        this.size = i2;
    }
}
