/*
 * Click listener that asks its interceptor first and calls the wrapped listener only when there is
 * no interceptor or the interceptor returns false.
 */
package app.feed;

import android.view.View;

public final class ClickListenerProxy implements View.OnClickListener {
    public View.OnClickListener wrappedListener;
    public ClickInterceptor interceptor;

    public ClickListenerProxy(View.OnClickListener listener, ClickInterceptor interceptor) {
        this.wrappedListener = listener;
        this.interceptor = interceptor;
    }

    @Override
    public final void onClick(View view) {
        // With a null wrapped listener the click does nothing once the interceptor has been asked.
        if (this.interceptor == null || !this.interceptor.onProxyClick(this, view)) {
            if (this.wrappedListener != null) {
                this.wrappedListener.onClick(view);
            }
        }
    }
}
