/*
 * Reads awemes from whatever feed page PageHolder holds at call time, so two calls may see
 * different pages. A missing page gives null, or -1 for the count. Lookups that throw are
 * swallowed and also return null.
 */
package app.feed;

import com.ss.android.ugc.aweme.feed.model.Aweme;

public final class FeedAwemeSource implements AwemeListProvider {
    @Override
    public final Aweme getAwemeAt(int i) {
        AbsFeedFragment page = PageHolder.getPage();
        if (page != null) {
            try {
                return page.feedAdapter.getAweme(i);
            } catch (Throwable unused) {
            }
        }
        return null;
    }

    @Override
    public final int getCount() {
        AbsFeedFragment page = PageHolder.getPage();
        if (page != null) {
            return page.feedAdapter != null ? page.feedAdapter.getCount() : -1;
        }
        return -1;
    }

    @Override
    public final Aweme getCurrentAweme() {
        AbsFeedFragment page = PageHolder.getPage();
        if (page != null) {
            return page.getCurrentAweme();
        }
        return null;
    }

    @Override
    public final Aweme getAwemeById(String str) {
        try {
            AbsFeedFragment page = PageHolder.getPage();
            if (page != null) {
                return page.findAweme(str);
            }
        } catch (Throwable unused) {
        }
        return null;
    }
}
