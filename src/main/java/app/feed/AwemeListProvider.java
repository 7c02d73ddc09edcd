/*
 * Declares read access to a list of Aweme items by position or by id, and to the current item.
 */
package app.feed;

import com.ss.android.ugc.aweme.feed.model.Aweme;

public interface AwemeListProvider {
   int getCount();

   Aweme getAwemeAt(int position);

   Aweme getAwemeById(String awemeId);

   Aweme getCurrentAweme();
}
