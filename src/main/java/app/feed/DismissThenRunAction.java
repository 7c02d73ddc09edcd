package app.feed;

import kotlin.jvm.functions.Function0;

/**
 * A sheet option that closes the sheet and then runs its callback (the stateless DismissAction
 * only closes it).
 */
public final class DismissThenRunAction {
    public final Function0<?> callback;

    public DismissThenRunAction(Function0<?> callback) {
        this.callback = callback;
    }
}
