/*
 * Single-method callback interface that receives an Aweme through onAweme.
 */
package app.feed;

import com.ss.android.ugc.aweme.feed.model.Aweme;

public interface AwemeCallback extends BaseApi {
    void onAweme(Aweme aweme);
}
