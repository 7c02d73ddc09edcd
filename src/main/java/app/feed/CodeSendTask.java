/*
 * Sends a verification code to target when run, using the presenter's phone API with sendType, and
 * returns Unit. It builds a BindPhoneCallback around this task, so that callback can read
 * callback, scene and mode. The callback is registered with the presenter before the request that
 * reports to it.
 */
package app.feed;

import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class CodeSendTask<V> implements Callable {
    public final Function1 callback;
    public final CacheKey scene;
    public int sendType;
    public String target;
    public final AccountFlowPage mode;
    public final BaseAccountFragment presenter;

    public CodeSendTask(BaseAccountFragment baseAccountFragment, Function1 function1, CacheKey cacheKey, AccountFlowPage pageType, String str, int i) {
        this.presenter = baseAccountFragment;
        this.callback = function1;
        this.scene = cacheKey;
        this.mode = pageType;
        this.target = str;
        this.sendType = i;
    }

    @Override
    public final Object call() {
        BindPhoneCallback bindPhoneCallback = new BindPhoneCallback(this);
        this.presenter.addTask(bindPhoneCallback);
        // The result comes back through bindPhoneCallback, not through this method's return value,
        // which is always Unit.
        this.presenter.getPhoneApi().requestCode(this.target, this.sendType, "", bindPhoneCallback);
        return Unit.INSTANCE;
    }
}
