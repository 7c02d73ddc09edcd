/*
 * Watches URLs for the profile-views page and dispatches a profile_viewer_open event when one
 * matches. It always returns false, so routing continues, and it reports and ignores any matching
 * error.
 */
package app.feed;

import android.content.Context;

public final class ProfileViewsInterceptor implements UrlInterceptor {
    @Override
    public final boolean onIntercept(Context context, String url, Integer bizId) {
        try {
            if (LynxUrlResolver.INSTANCE.matchesPage(url, UrlKey.PROFILE_VIEWS)) {
                AppEventCenter.INSTANCE.isMainThread().dispatchEvent(new KeyValuePair("profile_viewer_open", null));
            }
        } catch (Throwable e) {
            KotlinResultErrorReporter.report(e);
        }
        return false;
    }
}
