/*
 * Creates a new LynxImageDrawable on every call; nothing is cached or shared between calls.
 */
package app.feed;

import android.content.Context;

public final class LynxImageDrawableFactory implements ImageDrawableFactory {
    @Override
    public final ImageDrawable create(Context context, String url) {
        return new LynxImageDrawable(context, url);
    }
}
