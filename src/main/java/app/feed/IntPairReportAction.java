/*
 * A no-argument callback that carries two progress values to a download worker's listener.
 */
package app.feed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

// Передаёт прогресс загрузки слушателю запроса.
public final class IntPairReportAction extends ArityLambda implements Function0<Unit> {
    public StreamingDownloadWorker target;
    public int first;
    public int second;

    public IntPairReportAction(StreamingDownloadWorker target, int first, int second) {
        super(0);
        this.target = target;
        this.first = first;
        this.second = second;
    }

    @Override
    public Unit invoke() {
        // The listener is read from target.request when the action runs, and the two values keep
        // their order.
        target.request.listener.onProgress(first, second);
        return Unit.INSTANCE;
    }
}
