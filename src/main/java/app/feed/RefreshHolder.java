package app.feed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/** Holds the callback a page set to hear when the friends feed refreshes. */
public final class RefreshHolder implements UnitCallback {
    public Function0<Unit> onRefresh;

    @Override
    public void setCallback(Function0<Unit> callback) {
        this.onRefresh = callback;
    }
}
