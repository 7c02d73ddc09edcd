/*
 * Mutable feed item record; the constructor ignores its byte and zeroes or nulls every field.
 */
package app.feed;

import com.ss.android.ugc.aweme.feed.model.Aweme;

public final class FeedItemInfo {
  public long createdAt;
  public String reason;
  public long duration;
  public Aweme aweme;

  public FeedItemInfo(byte b) {
    this.createdAt = 0L;
    this.reason = null;
    this.duration = 0L;
    this.aweme = null;
  }
}
