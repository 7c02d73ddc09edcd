/*
 * When a Lynx view becomes ready, stores it on the search activity, finds its search-input element
 * and, if a query was given, posts a task carrying the query to that input 200 ms later.
 */
package app.feed;

import Y.ARunnableS1S1100000_1;

import android.net.Uri;
import android.view.View;
import android.widget.EditText;

import com.ss.android.ugc.aweme.main.homepage.FeedSearchActivity;

public final class FeedSearchUriListener extends UriCallbackAdapter {

    public String query;
    public final FeedSearchActivity activity;

    public FeedSearchUriListener(FeedSearchActivity activity, String query) {
        this.activity = activity;
        this.query = query;
    }

    @Override
    public void onViewReady(Uri uri, View view) {
        // Views of any other type are ignored, leaving the activity's fields untouched.
        if (view instanceof LynxViewRef) {
            activity.lynxView = (LynxViewRef) view;

            FeedSearchActivity feedSearchActivity = activity;
            View target = null;
            LynxViewRef lynxViewRef = feedSearchActivity.lynxView;
            if (lynxViewRef != null) {
                target = lynxViewRef.findViewByIdSelector("search-input");
            }
            // Set to null when the element is missing or is not an EditText, which also skips the
            // post below.
            activity.searchInput = target instanceof EditText ? (EditText) target : null;

            if (query != null && activity.searchInput != null) {
                activity.searchInput.postDelayed(
                        new ARunnableS1S1100000_1(this, query, 9), 200L);
            }
        }
    }
}
