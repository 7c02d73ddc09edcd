package app.feed;

import android.webkit.ValueCallback;

/**
 * The result callback of a script HybridWebViewClient runs in a page once it finishes: the
 * script only sets a value in the page, so its result is not used.
 */
public class JsCallbackImpl implements ValueCallback<String> {
    @Override
    public void onReceiveValue(String value) {
    }
}
