package app.feed;

import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Both methods take TabItem2 values. tryDisplay also gets a parameter map and a completion
 * function.
 */
public interface TabDisplayCallback {
    void display(TabItem2 item);
    boolean displayWithParams(TabItem2 current, TabItem2 target, Map<String, ? extends Object> params, Function0<Unit> callback);
}
