/*
 * Holds one page of feed items read from JSON through the Gson field names, and exposes it through
 * the PagedResponse accessors so paging code can read the items, cursor, more-flag and request id.
 * Only the items, cursor, more-flag, log data and request id are kept; backtrace and max cursor
 * are not stored.
 */
package com.ss.android.ugc.aweme.feed.model.offline;

import app.feed.PagedResponse;

import com.google.gson.annotations.SerializedName;
import com.ss.android.ugc.aweme.feed.model.Aweme;
import com.ss.android.ugc.aweme.feed.model.LogPbBean;

import java.util.ArrayList;
import java.util.List;

public final class OfflineFeedItemList implements PagedResponse<Aweme> {
  @SerializedName("aweme_details")
  public List<Aweme> awemeList;

  @SerializedName("cursor")
  public long cursor;

  @SerializedName("has_more")
  public boolean hasMore;

  @SerializedName("log_pb")
  public LogPbBean logPb;

  @SerializedName("rid")
  public String requestId;

  /**
   * When Gson builds the object through this constructor and the JSON lacks a key, the reader sees
   * an empty list, an empty request id and a cursor of -1 instead of null or 0.
   */
  public OfflineFeedItemList() {
    this.awemeList = new ArrayList<>();
    this.requestId = "";
    this.cursor = -1;
  }

  @Override
  public final List<Aweme> getAwemeList() {
    return getItems();
  }

  /**
   * The backtrace is not stored, so this returns an empty string even after setBacktrace is
   * called.
   */
  @Override
  public final String getBacktrace() {
    return "";
  }

  @Override
  public final long getCursor() {
    return this.cursor;
  }

  @Override
  public final List<Aweme> getItems() {
    return this.awemeList;
  }

  public final LogPbBean getLogPb() {
    return this.logPb;
  }

  /**
   * Max cursor is not stored, so this returns -1 even after setMaxCursor is called.
   */
  @Override
  public final long getMaxCursor() {
    return -1L;
  }

  @Override
  public final String getRequestId() {
    return this.requestId;
  }

  @Override
  public final boolean isHasMore() {
    return this.hasMore;
  }

  /**
   * Unlike setItems, this assigns null as given, after which getItems and getAwemeList return
   * null.
   */
  public final void setAwemeListValue(List<Aweme> awemeList) {
    this.awemeList = awemeList;
  }

  @Override
  public final void setBacktrace(String backtrace) {}

  @Override
  public final void setCursor(long cursor) {
    this.cursor = cursor;
  }

  /**
   * The Boolean is unboxed on assignment, so passing null throws a NullPointerException.
   */
  @Override
  public final void setIsHasMore(Boolean hasMore) {
    this.hasMore = hasMore;
  }

  /**
   * A null list is ignored and the current list is kept, so this path never replaces the items
   * with null.
   */
  @Override
  public final void setItems(List<Aweme> awemeList) {
    if (awemeList == null)
      return;
    setAwemeListValue(awemeList);
  }

  @Override
  public final void setLogPb(LogPbBean logPb) {
    this.logPb = logPb;
  }

  @Override
  public final void setMaxCursor(long maxCursor) {}

  @Override
  public final void setRequestId(String requestId) {
    setRequestIdValue(requestId);
  }

  public final void setRequestIdValue(String requestId) {
    this.requestId = requestId;
  }
}
