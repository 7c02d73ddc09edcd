/*
 * Avoidance rule tagged AVOID_BY_COMMERCEAD. It matches any message while the home page service
 * reports a comment view showing.
 */
package app.feed;

import com.ss.android.ugc.aweme.HomePageServiceImpl;

public final class CommerceAdAvoidance extends AvoidanceRule {

    public CommerceAdAvoidance() {
        super(AvoidResult.AVOID_BY_COMMERCEAD);
    }

    @Override
    public boolean matches(InnerPushMessage message) {
        return HomePageServiceImpl.getHomePageService(false).isCommentShowing();
    }
}
