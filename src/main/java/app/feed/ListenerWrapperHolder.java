package app.feed;

import com.ss.android.ugc.aweme.player.sdk.api.OnUIPlayListener;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;

/**
 * Keeps the UI play listener a sim player was last given (SimPlayerBase.setOnUIPlayListener) and
 * the wrapper made for it, so the same listener is not wrapped again. flagValue turns the wrapping
 * on; like the other player flags it is off unless changed. A wrapper passes every call on to the
 * listener it wraps and answers getWrapperedListener with that listener.
 */
public final class ListenerWrapperHolder {
    public final LazyValue<Boolean> flagValue = LazyFactory.create(() -> false);
    public OnUIPlayListener listener;
    public OnUIPlayListener wrapped;
    /** The native player the listener belongs to; nothing sets one yet, so it stays null. */
    public NativePlayer nativePlayer;

    public NativePlayer getNativePlayer() {
        return nativePlayer;
    }

    /** A listener that passes each call on to the given one; null gives null. */
    public static OnUIPlayListener wrap(OnUIPlayListener listener) {
        if (listener == null) {
            return null;
        }
        InvocationHandler handler = new InvocationHandler() {
            @Override
            public Object invoke(Object proxy, Method method, Object[] args) throws Throwable {
                if ("getWrapperedListener".equals(method.getName()) && (args == null || args.length == 0)) {
                    return listener;
                }
                try {
                    return method.invoke(listener, args);
                } catch (InvocationTargetException e) {
                    throw e.getCause();
                }
            }
        };
        return (OnUIPlayListener) Proxy.newProxyInstance(OnUIPlayListener.class.getClassLoader(),
                new Class<?>[]{OnUIPlayListener.class}, handler);
    }
}
