/*
 * Sends a tool_performance_error event asynchronously, carrying the shoot way, the entry source,
 * and the error's label, number and message.
 */
package app.feed;

public final class PerfErrorReporter {

    public static final void reportPerfError(
        String shootWay,
        String shootEnterFrom,
        String errLabel,
        String errNumber,
        String errMsg
    ) {
        CommonParamsFiller.sendEventAsync(
            "tool_performance_error",
            new ShootEnterFromParams(shootWay, shootEnterFrom, errLabel, errNumber, errMsg)
        );
    }
}
