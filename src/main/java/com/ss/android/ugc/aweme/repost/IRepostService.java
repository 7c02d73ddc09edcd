/*
 * Declares repost operations on items: checking and querying repost state, adding repost
 * parameters to a URI builder, registering a listener, performing a repost, refreshing state and
 * clearing cached repost data.
 */
package com.ss.android.ugc.aweme.repost;

import app.feed.RecCardActionCallback;
import app.feed.RecCardPanelListener;

import android.net.Uri;

import com.ss.android.ugc.aweme.feed.model.Aweme;

public interface IRepostService {
  int getRepostStatus(String awemeId, String userId);

  Uri.Builder appendRepostParams(Uri.Builder builder, int i, Aweme aweme);

  void bindRepostListener(String awemeId, RecCardActionCallback callback);

  void repostAweme(String awemeId, RecCardPanelListener listener, boolean flag);

  boolean isReposted(Aweme aweme);

  void updateRepostState(Aweme aweme);

  void clearRepostCache();
}
