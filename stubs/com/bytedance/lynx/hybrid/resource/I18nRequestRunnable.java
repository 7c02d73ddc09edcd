// Stand-in for the outside hybrid container (HybridKit): the task that loads a page's language
// file for its i18n provider. The loading itself is the provider's static loadLangResource
// (provider, request, callback, start time); this task is built by the provider, which lives in
// the app, so the call is looked up by name.
package com.bytedance.lynx.hybrid.resource;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;

public class I18nRequestRunnable implements Runnable {
    public final Object provider;
    public final Object request;
    public final Object callback;
    public final long startTime;

    public I18nRequestRunnable(Object provider, Object request, Object callback, long startTime) {
        this.provider = provider;
        this.request = request;
        this.callback = callback;
        this.startTime = startTime;
    }

    @Override
    public void run() {
        for (Method method : provider.getClass().getMethods()) {
            if (method.getName().equals("loadLangResource") && Modifier.isStatic(method.getModifiers())
                    && method.getParameterCount() == 4) {
                try {
                    method.invoke(null, provider, request, callback, startTime);
                } catch (IllegalAccessException e) {
                    throw new IllegalStateException(e);
                } catch (InvocationTargetException e) {
                    Throwable cause = e.getCause();
                    if (cause instanceof RuntimeException) {
                        throw (RuntimeException) cause;
                    }
                    throw new IllegalStateException(cause);
                }
                return;
            }
        }
        throw new IllegalStateException("No loadLangResource on " + provider.getClass().getName());
    }
}
