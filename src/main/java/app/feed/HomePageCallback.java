/*
 * Base for listeners that add themselves to the home page service's callback list and then receive
 * an event type with a PublishCallback.
 */
package app.feed;

import com.ss.android.ugc.aweme.HomePageServiceImpl;

public abstract class HomePageCallback {
    public final void register() {
        HomePageServiceImpl.getHomePageService(false).addCallback(this);
    }

    public abstract void onHomePageEvent(int eventType, PublishCallback callback);
}
