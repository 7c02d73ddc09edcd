/*
 * Gson type token that keeps the List<FollowFeedItem> element type for deserialization.
 */
package app.feed;

import com.ss.android.ugc.aweme.main.homepage.fragment.data.model.FollowFeedItem;

import java.util.List;

public class FollowFeedItemListType extends com.google.gson.reflect.TypeToken<List<FollowFeedItem>> {
}
