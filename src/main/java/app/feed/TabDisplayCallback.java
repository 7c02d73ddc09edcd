package app.feed;

import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Both methods take BaseBottomTabItem values. tryDisplay also gets a parameter map and a completion
 * function.
 */
public interface TabDisplayCallback {
    void display(BaseBottomTabItem item);
    boolean displayWithParams(BaseBottomTabItem current, BaseBottomTabItem target, Map<String, ? extends Object> params, Function0<Unit> callback);
}
