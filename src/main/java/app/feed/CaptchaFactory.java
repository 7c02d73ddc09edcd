/*
 * Builds an AdCardListenerBase from a context and a ValueProvider.
 */
package app.feed;

import android.content.Context;

public interface CaptchaFactory {
    AdCardListenerBase create(Context p0, ValueProvider p1);
}
