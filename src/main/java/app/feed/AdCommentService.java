package app.feed;

import android.content.Context;
import android.os.Bundle;

import com.ss.android.ugc.aweme.feed.model.Aweme;

/**
 * Comment-ad service: builds the panel, decides per item, initialises and exposes config.
 */
public interface AdCommentService extends AdServiceBase {

    BundleEventListener createView(SparkFragmentLayout context,
                              UriCallbackAdapter listener);

    boolean canShowComment(Aweme aweme);

    void initWith(Bundle arg, Aweme aweme, Context context);

    AdCommentConfig getConfig();
}
