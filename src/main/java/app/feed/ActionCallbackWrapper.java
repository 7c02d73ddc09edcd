/*
 * Adapts a Kotlin callback and its argument map to ActionListener. Running it passes the map to
 * the callback. Cancelling or finishing clears the owning view holder's doubleTapped flag.
 */
package app.feed;

import java.util.Map;

import kotlin.jvm.functions.Function1;

public final class ActionCallbackWrapper implements ActionListener {
    public Function1 callback;
    public Map params;
    public DiggViewHolder owner;

    public ActionCallbackWrapper(DiggViewHolder diggViewHolder, Function1 function1, Map map) {
        this.owner = diggViewHolder;
        this.callback = function1;
        this.params = map;
    }

    @Override
    public final void onCancel() {
        // The flag is cleared on both cancel and finish, so it does not stay set whichever way the
        // action ends.
        this.owner.doubleTapped = false;
    }

    @Override
    public final void onFinish() {
        this.owner.doubleTapped = false;
    }

    @Override
    public final void run() {
        Function1 a = this.callback;
        Map map = this.params;
        a.invoke(map);
    }
}
