/*
 * Carries one flag read from the JSON key need_pull_upvote_info. equals, hashCode and toString all
 * work from the same one-element array that getValues builds, so they stay consistent with each
 * other.
 */
package com.ss.android.ugc.aweme.feed.model.repost;

import app.feed.FormatUtils;

import com.google.gson.annotations.SerializedName;
import com.lynx.jsbridge.ILynxObject;

import java.io.Serializable;
import java.util.Objects;

public final class UpvotePreloadStruct implements ILynxObject, Serializable {
  @SerializedName("need_pull_upvote_info")
  public boolean needPullUpvoteInfo;

  /**
   * The char argument is not used, and the flag starts as false.
   */
  public UpvotePreloadStruct(char c) {}

  private Object[] getValues() {
    return new Object[] { Boolean.valueOf(this.needPullUpvoteInfo) };
  }

  /**
   * Two instances are equal when FormatUtils.valuesEqual accepts their value arrays; any object of
   * another type is unequal.
   */
  @Override
  public final boolean equals(Object object) {
    if (this == object)
      return true;
    if (!(object instanceof UpvotePreloadStruct))
      return false;
    Object[] otherValues = ((UpvotePreloadStruct)object).getValues();
    return FormatUtils.valuesEqual(otherValues, getValues());
  }

  @Override
  public final int hashCode() {
    // Objects.hash receives the array as its varargs, so the hash is taken over the flag's value.
    return Objects.hash(getValues());
  }

  @Override
  public final String toString() {
    return FormatUtils.format("UpvotePreloadStruct:%s", getValues());
  }
}
