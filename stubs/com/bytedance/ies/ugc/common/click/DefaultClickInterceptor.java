// Stand-in for the outside click library's default interceptor: it consumes no click, so every
// proxied click reaches the listener it wraps.
package com.bytedance.ies.ugc.common.click;

import android.view.View;

import app.feed.ClickInterceptor;
import app.feed.ClickListenerProxy;

public final class DefaultClickInterceptor implements ClickInterceptor {
    public static final DefaultClickInterceptor INSTANCE = new DefaultClickInterceptor();

    @Override
    public boolean onProxyClick(ClickListenerProxy proxy, View view) {
        return false;
    }
}
