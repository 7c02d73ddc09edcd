package feed;

import android.app.Activity;

import app.feed.ToastPresenter;
import app.feed.ValueObserver;

import com.ss.android.ugc.aweme.main.homepage.FeedSearchActivity;

import kotlin.jvm.functions.Function0;

/**
 * Lazy initializers of an activity's fields, by index.
 */
public final class ActivityInitializer implements Function0<Object> {
    public final Activity activity;
    public final int index;

    public ActivityInitializer(Activity activity, int index) {
        this.activity = activity;
        this.index = index;
    }

    @Override
    public Object invoke() {
        switch (index) {
            case 423:
                // Observer of "publish_from_search_hashtag": once a publish starts from a hashtag
                // search, the search page keeps its creation id to show that publish's result.
                return (ValueObserver<String>) value -> ((FeedSearchActivity) activity).pendingRequestId = value;
            case 424:
                return new ToastPresenter(activity);
            default:
                return null;
        }
    }
}
