package app.feed;

import com.ss.android.ugc.aweme.feed.model.Aweme;

/**
 * Timed item request covering an id range, from a minimum id to a maximum id, with a page count.
 */
public final class TimeRangeRequest extends TimedRequest<Aweme> {
  public final int count;

  public final long maxId;

  public final long minId;

  public TimeRangeRequest(int i, String str, long j, long j2, int i2) {
    super(i, str);
    this.minId = j;
    this.maxId = j2;
    this.count = i2;
  }
}
