/*
 * Continuation that reads the cookie for its URL, from CookieUtils when NetworkUtils.isUseSPCookie
 * is set or otherwise from the WebView CookieManager, and saves it as the feed cookie.
 */
package app.feed;

import android.webkit.CookieManager;

import com.ss.android.common.util.NetworkUtils;

public final class CookieSyncTask<TTaskResult, TContinuationResult> implements Continuation {
    public String url;

    public CookieSyncTask(String url) {
        this.url = url;
    }

    @Override
    public final Object then(TaskExecutor task) {
        CookieManager instance = CookieManager.getInstance();
        String pageUrl = this.url;
        String cookie = NetworkUtils.isUseSPCookie ? CookieUtils.getCookieHeader(pageUrl) : instance.getCookie(pageUrl);
        FeedCookieStore.saveFeedCookie(this.url, cookie);
        return null;
    }
}
