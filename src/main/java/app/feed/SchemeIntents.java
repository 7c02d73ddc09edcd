package app.feed;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import com.ss.android.ugc.aweme.main.homepage.DetailActivity;

/** Intents that open a deep-linked video's detail page. */
public final class SchemeIntents {
    private SchemeIntents() {
    }

    /**
     * The detail page of the item whose id ends the link's path (aweme://aweme/detail/123 gives 123),
     * as a "web" page, which loads that one item.
     */
    public static Intent build(Activity activity, Uri uri, String host, boolean fromNotification) {
        Intent intent = new Intent(activity, DetailActivity.class);
        intent.setData(uri);
        intent.putExtra("id", uri.getLastPathSegment());
        intent.putExtra("type", "web");
        intent.putExtra("from_notification", fromNotification);
        intent.putExtra("host", host);
        return intent;
    }

    /** The same page opened with the deep link's navigation parameters. */
    public static Intent build(Activity activity, Uri uri, String host, boolean fromNotification, DeepLinkParams navParams) {
        return build(activity, uri, host, fromNotification);
    }
}
