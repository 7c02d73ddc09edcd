package app.feed;

import android.content.Context;

/** Gets the first look at a url the app is about to open; true means it handled the url itself. */
public interface UrlInterceptor {
    boolean onIntercept(Context context, String url, Integer bizId);
}
