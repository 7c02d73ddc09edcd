/*
 * Decides for a ClickListenerProxy whether a click is consumed; returning true skips the wrapped
 * listener.
 */
package app.feed;

import android.view.View;

public interface ClickInterceptor {
    boolean onProxyClick(ClickListenerProxy proxy, View view);
}
