package app.feed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * ShareSheetController's onEmpty for its loader: the launch carries no usable share link, so the
 * shared item will never come; the controller's subject is settled with an error (when still
 * open), which ends whatever waits on it.
 */
public final class SharerCallback implements Function0<Unit> {
    public final ShareSheetController owner;

    public SharerCallback(ShareSheetController owner) {
        this.owner = owner;
    }

    @Override
    public Unit invoke() {
        owner.resultHolder.subject.trySetError(new IllegalStateException("no shared item"));
        return Unit.INSTANCE;
    }
}
