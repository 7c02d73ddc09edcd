/*
 * Single static slot holding one raw ad shared across its callers.
 */
package app.feed;

import com.ss.android.ugc.aweme.feed.model.AwemeRawAd;

public final class RawAdHolder {
  public static AwemeRawAd ad;
}
