/*
 * When run, logs a "send_sms" event and then asks the presenter's phone API to send an SMS code.
 * The request carries the ticket, the send reason, the code and codeLength, a Play Services flag
 * and extra. Its result goes to a NextUrlCallback that wraps this task, so event, subscriber,
 * scene and mode are reachable from it.
 */
package app.feed;

import java.util.Map;
import java.util.concurrent.Callable;

import kotlin.Unit;

public final class SmsSendTask<V> implements Callable {
    public String code;
    public final String event;
    public Map extra;
    public final String ticket;
    public int codeLength;
    public final AccountFlowPage mode;
    public final BaseAccountFragment presenter;
    public final BaseSubscriber subscriber;
    public final CacheKey scene;
    public final String sendMethod;
    public final int sendReason;

    public SmsSendTask(String str, int i, BaseAccountFragment baseAccountFragment, String str2, String str3, BaseSubscriber baseSubscriber, CacheKey cacheKey, AccountFlowPage pageType, String str4, int i2, Map map) {
        this.sendMethod = str;
        this.sendReason = i;
        this.presenter = baseAccountFragment;
        this.event = str2;
        this.ticket = str3;
        this.subscriber = baseSubscriber;
        this.scene = cacheKey;
        this.mode = pageType;
        this.code = str4;
        this.codeLength = i2;
        this.extra = map;
    }

    @Override
    public final Object call() {
        EventParams eventParams = new EventParams();
        eventParams.put("send_method", this.sendMethod);
        eventParams.put("send_reason", this.sendReason);
        eventParams.put("enter_method", this.presenter.getEnterMethod());
        eventParams.put("enter_from", this.presenter.getHint());
        // The event is logged before the request is made, so it is recorded even when sending
        // later fails.
        AppLogEventTracker.logMap("send_sms", eventParams.values);
        // Example: 1 when Google Play Services is available on the device, otherwise 0, passed as
        // an int rather than a boolean.
        int playServicesAvailable = GooglePlayServicesHelper.isAvailable(AppEnvironmentHolder.application) ? 1 : 0;
        NextUrlCallback nextUrlCallback = new NextUrlCallback(this);
        // The callback is registered with the presenter before sendSms can report to it.
        this.presenter.addTask(nextUrlCallback);
        this.presenter.getPhoneApi().sendSms(this.ticket, "", this.sendReason, this.code, this.codeLength, playServicesAvailable, this.extra, nextUrlCallback);
        return Unit.INSTANCE;
    }
}
