/*
 * Singleton pass-through for IInnerPushService. Each method forwards its arguments unchanged to
 * the object returned by InnerPushServiceImpl.getInstance() and returns that object's result as
 * is. It adds no checks, state or exception handling, so behaviour on null messages or any delay
 * value is the delegate's.
 */
package app.feed;

import com.ss.android.ugc.aweme.friends.service.IInnerPushService;
import com.ss.android.ugc.aweme.innerpush.service.InnerPushServiceImpl;

public final class InnerPushServiceProxy implements IInnerPushService {
    public static final InnerPushServiceProxy INSTANCE = new InnerPushServiceProxy();
    /**
     * Second name for the same object, so either field can be used and identity comparisons
     * between them agree.
     */
    public static final InnerPushServiceProxy instance = INSTANCE;

    /**
     * Fetched once while the singleton is built; no method resolves the implementation again.
     */
    public final IInnerPushService service = InnerPushServiceImpl.getInstance();

    @Override
    public final void onForeground() {
        this.service.onForeground();
    }

    @Override
    public final void onBackground() {
        this.service.onBackground();
    }

    @Override
    public final void start() {
        this.service.start();
    }

    @Override
    public final void stop() {
        this.service.stop();
    }

    @Override
    public final boolean isPushEnabled() {
        return this.service.isPushEnabled();
    }

    @Override
    public final long getLastPushTime() {
        return this.service.getLastPushTime();
    }

    @Override
    public final boolean shouldHandlePush(InnerPushMessage message) {
        return this.service.shouldHandlePush(message);
    }

    @Override
    public final void handlePush(InnerPushMessage message) {
        this.service.handlePush(message);
    }

    @Override
    public final void cancelPush(InnerPushMessage message) {
        this.service.cancelPush(message);
    }

    @Override
    public final void setPushDelay(long delayMs) {
        this.service.setPushDelay(delayMs);
    }
}
