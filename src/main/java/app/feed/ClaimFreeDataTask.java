/*
 * Callable that, when an executor runs it, hands the event "push_claim_free_data" and a
 * three-entry string map to the stored callback, then returns Unit. The map holds the push type,
 * the MCC/MNC and an action name taken from the ClientActionType.
 */
package app.feed;

import java.util.concurrent.Callable;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ClaimFreeDataTask<V> implements Callable {
    public Function2 callback;
    public boolean outApp;
    public String mccMnc;
    public ClientActionType action;

    public ClaimFreeDataTask(Function2 callback, String mccMnc, ClientActionType currentAction) {
        this.callback = callback;
        // The constructor always starts as an out-of-app push, so claim_push_type is "out_app"
        // unless a caller sets outApp to false afterward.
        this.outApp = true;
        this.mccMnc = mccMnc;
        this.action = currentAction;
    }

    @Override
    public final Object call() {
        Function2 function = this.callback;
        String actionName;
        switch (this.action) {
            case ACTION_TYPE_SHOW:
                actionName = "show";
                break;
            case ACTION_TYPE_ENTER:
                actionName = "click";
                break;
            // Every action other than SHOW and ENTER, dismiss and timeout included, is reported as
            // "close".
            default:
                actionName = "close";
                break;
        }
        // String.valueOf turns a null mccMnc into the text "null" instead of failing.
        Pair[] pairs = new Pair[]{(Pair)(new Pair("claim_push_type", this.outApp ? "out_app" : "in_app")), (Pair)(new Pair("mcc_mnc", String.valueOf(this.mccMnc))), (Pair)(new Pair("action", actionName))};
        function.invoke("push_claim_free_data", MapUtils.mapOf(pairs));
        return Unit.INSTANCE;
    }
}
