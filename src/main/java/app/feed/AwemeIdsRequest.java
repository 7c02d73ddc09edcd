/*
 * Request for items by id. It always has request type 1, an empty key and an empty source tag.
 */
package app.feed;

import com.ss.android.ugc.aweme.feed.model.Aweme;

import java.util.List;

public final class AwemeIdsRequest extends TimedRequest<Aweme> {
  public final List<String> awemeIds;

  public final String sourceTag;

  /**
   * The id list is stored as passed, without a copy or a null check.
   */
  public AwemeIdsRequest(List list) {
    super(1, "");
    this.awemeIds = list;
    this.sourceTag = "";
  }
}
