/*
 * When run, submits code, ticket, codeType and extra through the presenter's phone API and returns
 * Unit. It wraps this task in a PhoneBindCallback, which gets access to callback, and registers
 * that callback with the presenter before the request.
 */
package app.feed;

import java.util.Map;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class SendCodeTask<V> implements Callable {
    public final Function1 callback;
    public String code;
    public int codeType;
    public Map extra;
    public final BaseAccountFragment presenter;
    public String ticket;

    public SendCodeTask(BaseAccountFragment baseAccountFragment, Function1 function1, String str, String str2, int i, Map map) {
        this.presenter = baseAccountFragment;
        this.callback = function1;
        this.code = str;
        this.ticket = str2;
        this.codeType = i;
        this.extra = map;
    }

    @Override
    public final Object call() {
        PhoneBindCallback phoneBindCallback = new PhoneBindCallback(this);
        this.presenter.addTask(phoneBindCallback);
        // The outcome reaches phoneBindCallback rather than the return value. The fields are not
        // final, so any change made before call() runs is what gets sent.
        this.presenter.getPhoneApi().sendCode(this.code, this.ticket, this.codeType, this.extra, phoneBindCallback);
        return Unit.INSTANCE;
    }
}
