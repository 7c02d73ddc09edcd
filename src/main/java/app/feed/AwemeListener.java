/*
 * Single-method listener interface that receives an Aweme through onAweme.
 */
package app.feed;

import com.ss.android.ugc.aweme.feed.model.Aweme;

public interface AwemeListener extends BaseApi {
   void onAweme(Aweme aweme);
}
