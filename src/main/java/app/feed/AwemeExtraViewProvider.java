/*
 * Callback contract that supplies an extra view factory for an Aweme item.
 */
package app.feed;

import com.ss.android.ugc.aweme.feed.model.Aweme;

public interface AwemeExtraViewProvider {
    ViewFactory provideView(Aweme aweme, GuideViewEventCallback callback);
}
