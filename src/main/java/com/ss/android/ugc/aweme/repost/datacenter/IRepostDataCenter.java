/*
 * Declares a store of repost data keyed by item and user ids. It offers reads, fetches that report
 * back through a JobResultListener, and updates to repost data, counts and each-repost entries.
 */
package com.ss.android.ugc.aweme.repost.datacenter;

import app.feed.DataLoadJob;
import app.feed.JobResultListener;
import app.feed.RepostEventParams;
import app.feed.RepostSourcePageType;
import app.feed.TabType;

import com.ss.android.ugc.aweme.feed.model.Aweme;
import com.ss.android.ugc.aweme.repost.model.AwemeRepostData;
import com.ss.android.ugc.aweme.repost.model.EachRepostStruct;

import java.util.List;

public interface IRepostDataCenter {
  AwemeRepostData getRepostData(String awemeId, String userId);

  void fetchRepostData(Aweme aweme,
      RepostSourcePageType source, TabType tab,
      JobResultListener listener);

  void updateRepostData(AwemeRepostData awemeRepostData, String awemeId,
      RepostEventParams params, DataLoadJob<?, ?> job);

  void fetchRepostList(String awemeId,
      JobResultListener listener);

  void setEachRepost(String authorId, EachRepostStruct struct,
      int i, boolean flag);

  /**
   * The batch fetch takes a list of items with the same source page and tab as the single fetch,
   * plus scene and extra strings.
   */
  void fetchBatchRepostData(
      List<? extends Aweme> list, RepostSourcePageType source,
      TabType tab, JobResultListener listener, String scene,
      String extra);

  boolean isRepostLoaded(String authorId);

  void fetchRepostCount(String awemeId,
      JobResultListener listener);

  /**
   * The count is passed as a String, not as a number.
   */
  void updateRepostCount(String awemeId, String count);
}
