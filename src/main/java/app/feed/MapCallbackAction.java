/*
 * Adapts a Kotlin callback and its argument map to ActionListener. Running it passes the map to
 * the callback. Cancel and finish do nothing.
 */
package app.feed;

import java.util.Map;

import kotlin.jvm.functions.Function1;

public final class MapCallbackAction implements ActionListener {
    public Function1 action;
    public Map data;

    public MapCallbackAction(Function1 function1, Map map) {
        this.action = function1;
        this.data = map;
    }

    @Override
    public final void run() {
        Function1 a = this.action;
        Map data = this.data;
        a.invoke(data);
    }

    @Override
    public final void onCancel() {
    }

    @Override
    public final void onFinish() {
    }
}
