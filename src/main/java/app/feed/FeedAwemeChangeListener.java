/*
 * Callback that receives the Aweme each time FeedAwemeDispatcher dispatches one.
 */
package app.feed;

import com.ss.android.ugc.aweme.feed.model.Aweme;

public interface FeedAwemeChangeListener
{
    void onAwemeChanged(final Aweme aweme);
}
