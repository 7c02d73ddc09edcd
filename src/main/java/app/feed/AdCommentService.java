package app.feed;

import android.content.Context;
import android.os.Bundle;

import com.ss.android.ugc.aweme.feed.model.Aweme;

/**
 * Comment-ad service: builds the panel, decides per item, initialises and exposes config.
 */
public interface AdCommentService extends AdServiceBase {

    /** listener gets the view's open/close calls; FeedAdLynxMaskContainer hands its UriOpenListener. */
    BundleEventListener createView(SparkFragmentLayout context,
                              UriOpenListener listener);

    boolean canShowComment(Aweme aweme);

    void initWith(Bundle arg, Aweme aweme, Context context);

    AdCommentConfig getConfig();
}
