package app.feed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Callbacks of a home bottom-tab switch, chosen by index.
 * 19: after the back key switched from another bottom tab to HOME (captures the activity and the
 * tab left); what it did is not known, so it does nothing.
 */
public final class HomeTabCallback implements Function0<Unit> {
    public final Object activity;
    public final TabItemView previousTab;
    public final int index;

    public HomeTabCallback(Object activity, TabItemView previousTab, int index) {
        this.activity = activity;
        this.previousTab = previousTab;
        this.index = index;
    }

    @Override
    public Unit invoke() {
        return Unit.INSTANCE;
    }
}
