/*
 * Logs one prf_lynx_decompression_action event through AppLogEventTracker; its only parameter,
 * getInputStreamCost, is the value given to the constructor.
 */
package app.feed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class LogDecompressionCost extends LambdaBase implements Function0 {
    public long inputStreamCost;

    public LogDecompressionCost(long j) {
        super(0);
        this.inputStreamCost = j;
    }

    @Override
    public final Object invoke() {
        EventParams eventParams = new EventParams();
        eventParams.put("getInputStreamCost", this.inputStreamCost);
        AppLogEventTracker.logMap("prf_lynx_decompression_action", eventParams.values);
        return Unit.INSTANCE;
    }
}
