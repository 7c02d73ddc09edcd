/*
 * Adds the captured image index, picture count and duration to the EventParams passed in, under
 * "index", "pic_cnt" and "duration".
 */
package app.feed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ImageEventParams extends LambdaBase implements Function1 {
    public int index;
    public int picCount;
    public long duration;

    public ImageEventParams(int index, int picCount, long duration) {
        super(1);
        this.index = index;
        this.picCount = picCount;
        this.duration = duration;
    }

    @Override
    public final Object invoke(Object params) {
        EventParams event = (EventParams) params;
        event.put("index", this.index);
        event.put("pic_cnt", this.picCount);
        event.put("duration", this.duration);
        return Unit.INSTANCE;
    }
}
