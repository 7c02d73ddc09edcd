package app.feed;

import android.os.Handler;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/** Sends an empty message of the given code to the handler when run. */
public final class HandlerSignalTask implements Function0<Unit> {
    public final Handler handler;
    public final int what;

    public HandlerSignalTask(Handler handler, int what) {
        this.handler = handler;
        this.what = what;
    }

    @Override
    public Unit invoke() {
        if (handler != null) {
            handler.sendEmptyMessage(what);
        }
        return Unit.INSTANCE;
    }
}
