package lambdas;

import app.feed.ClaimFreeDataTask;
import app.feed.ClientActionType;

import java.util.Map;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Callables for claim events, chosen by index. 0 reports a claim from a local push: the same event as
 * ClaimFreeDataTask, with the push type in_app.
 */
public final class ClaimTaskCallable implements Callable<Object> {
    public final String mccMnc;
    public final Function2<? super String, ? super Map<String, String>, Unit> callback;
    public final ClientActionType action;
    public final int index;

    public ClaimTaskCallable(String mccMnc, Function2<? super String, ? super Map<String, String>, Unit> callback, ClientActionType action, int index) {
        this.mccMnc = mccMnc;
        this.callback = callback;
        this.action = action;
        this.index = index;
    }

    @Override
    public Object call() {
        switch (index) {
            case 0:
                ClaimFreeDataTask<?> task = new ClaimFreeDataTask<>(callback, mccMnc, action);
                task.outApp = false;
                return task.call();
            default:
                throw new IllegalArgumentException("no callable " + index);
        }
    }
}
