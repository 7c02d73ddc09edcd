/*
 * Sends general-dialog show and click events through AppLogEventTracker, building each parameter
 * map with EventParams.
 */
package app.feed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class DialogEventTracker {
    /**
     * Static and shared across the process; each assignment replaces the earlier handler.
     */
    public static Function1<? super ConsentLifecycleState, Unit> callback;

    public static void logGeneralDialogShow(String str, String str2) {
        EventParams eventParams = new EventParams();
        eventParams.put("business", str);
        eventParams.put("style", str2);
        AppLogEventTracker.logMap("tns_general_dialog_show", eventParams.params);
    }

    /**
     * Argument order differs from key order: the first argument becomes button_info, the second
     * business and the third style.
     */
    public static void logGeneralDialogClick(String string, String string2, String string3) {
        EventParams params = new EventParams();
        params.put("business", string2);
        params.put("style", string3);
        params.put("button_info", string);
        AppLogEventTracker.logMap("qa_tns_general_dialog_click", params.params);
    }
}
