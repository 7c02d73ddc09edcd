package app.feed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Ref.BooleanRef;

/**
 * Merged callbacks run when a publish recovery pass is done, chosen by index. 286
 * (CreativePublishRecover.retryDiskResumePublish) marks the pass's flag as finished.
 */
public final class RecoverFinishedCallback implements Function0<Unit> {
    public final BooleanRef finished;
    public final int index;

    public RecoverFinishedCallback(BooleanRef finished, int index) {
        this.finished = finished;
        this.index = index;
    }

    @Override
    public Unit invoke() {
        switch (index) {
            case 286:
                finished.element = true;
                break;
            default:
                break;
        }
        return Unit.INSTANCE;
    }
}
