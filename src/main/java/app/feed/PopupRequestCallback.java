/*
 * Callback told of a cancel, or of a request with params and a function to call when done.
 */
package app.feed;

import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public interface PopupRequestCallback {
    void onCancel();

    void onRequest(Map<String, String> params, Function0<Unit> onDone);
}
