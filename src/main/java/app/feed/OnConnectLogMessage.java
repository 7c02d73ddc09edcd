/*
 * Deferred log text for the connect hook. When invoked, it reads the shared nanosecond total and
 * the request description and returns the joined message.
 */
package app.feed;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Ref.LongRef;

public final class OnConnectLogMessage extends LambdaBase implements Function0 {
    public LongRef timer;
    public RequestInfo connectionInfo;

    public OnConnectLogMessage(LongRef longRef, RequestInfo requestInfo) {
        super(0);
        this.timer = longRef;
        this.connectionInfo = requestInfo;
    }

    @Override
    public final Object invoke() {
        StringBuilder sb = new StringBuilder("UrlConnection_onConnect(cost = ");
        // Integer division turns nanoseconds into whole milliseconds, so 2,500,000 ns prints as 2.
        sb.append(timer.element / 1000000L);
        sb.append(" millisecond)\n");
        RequestInfo requestInfo = connectionInfo;
        // A null RequestInfo appends the literal text "null".
        sb.append(requestInfo != null ? requestInfo.describe() : null);
        return sb.toString();
    }
}
