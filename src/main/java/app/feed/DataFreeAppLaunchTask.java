/*
 * Callable that reports an app launch by passing "data_free_app_launch" and a two-entry map to the
 * stored callback, then returns Unit to the executor.
 */
package app.feed;

import java.util.concurrent.Callable;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class DataFreeAppLaunchTask<V> implements Callable {
    public Function2 callback;
    public String mccMnc;
    public boolean firstLaunch;

    public DataFreeAppLaunchTask(Function2 callback, String mccMnc, boolean firstLaunch) {
        this.callback = callback;
        this.mccMnc = mccMnc;
        this.firstLaunch = firstLaunch;
    }

    @Override
    public final Object call() {
        Function2 function = this.callback;
        // The first-launch flag is sent as "1" or "0"; a null mccMnc becomes the text "null".
        Pair[] pairs = new Pair[]{(Pair)(new Pair("mcc_mnc", String.valueOf(this.mccMnc))), (Pair)(new Pair("is_first_launch", this.firstLaunch ? "1" : "0"))};
        function.invoke("data_free_app_launch", MapUtils.mapOf(pairs));
        return Unit.INSTANCE;
    }
}
