/*
 * Per-user repost state: it opens a store named after the user id and holds the key name for a
 * first-repost flag.
 */
package app.feed;

import com.bytedance.keva.Keva;
import com.bytedance.keva.KevaImpl;

public final class RepostState {

    public final String firstRepostKey = "isFirstRepost";

    public final Keva repo;

    public String userId;

    public RepostState(String userId) {
        this.userId = userId;
        this.repo = KevaImpl.getRepo("repost_" + this.userId, 0);
    }
}
