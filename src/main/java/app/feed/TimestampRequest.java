package app.feed;

import com.ss.android.ugc.aweme.feed.model.Aweme;

/**
 * Timed item request for a page of a given count at a timestamp.
 */
public final class TimestampRequest extends TimedRequest<Aweme> {
  public final int count;

  public final long timestamp;

  public TimestampRequest(int i, String str, long j, int i2) {
    super(i, str);
    this.timestamp = j;
    this.count = i2;
  }
}
