package app.feed;

import android.app.Activity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * No-argument lambdas that capture two values, chosen by index:
 * - 12, 13: l0 the activity and l1 the avatar request's callback; run when the photo (12) or
 *   camera (13) permission is refused for good, so the app cannot ask again: the app's system
 *   settings open, where the user can grant it. The request itself is answered by the onAlways
 *   callback that follows.
 * - 15: l0 the ScanResultHandler and l1 the Throwable of the failed scan lookup; on the main
 *   thread the loading dialog goes away and the scan handler takes codes again.
 * - 17: l0 the NavSheet's root layout and l1 the sheet; it is only built, never run.
 */
public final class AgeGateRetryCallback implements Function0<Unit>, Runnable {
    public final Object l0;
    public final Object l1;
    public final int index;

    public AgeGateRetryCallback(Object l0, Object l1, int index) {
        this.l0 = l0;
        this.l1 = l1;
        this.index = index;
    }

    @Override
    public void run() {
        invoke();
    }

    @Override
    public Unit invoke() {
        switch (this.index) {
            case 12:
            case 13:
                ActivityFallbacks.openAppSettings((Activity) this.l0);
                break;
            case 15: {
                // Same ending as a successful scan (ZeroArgTask.invoke3): the dialog is dismissed,
                // then handling is cleared.
                ScanResultHandler handler = (ScanResultHandler) this.l0;
                handler.request.dismiss();
                handler.host.handling = false;
                break;
            }
            default:
                break;
        }
        return Unit.INSTANCE;
    }
}
