/*
 * A shared single instance of a string ValueCallback that ignores every value it receives.
 */
package com.bytedance.android.monitorV2.webview;

import android.webkit.ValueCallback;

public final class NoopValueCallback implements ValueCallback<String> {
    public static final NoopValueCallback INSTANCE = new NoopValueCallback();

    @Override
    public final void onReceiveValue(String value) {
    }
}
