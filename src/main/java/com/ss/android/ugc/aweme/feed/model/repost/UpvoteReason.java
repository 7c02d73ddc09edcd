/*
 * Holds a reason record read from JSON, with type, subtype, a count and list of ids, a user id and
 * an item id. getValues lists these six fields in a fixed order, and equals, hashCode and toString
 * all use it, so adding a field means adding it there.
 */
package com.ss.android.ugc.aweme.feed.model.repost;

import app.feed.FormatUtils;

import com.google.gson.annotations.SerializedName;
import com.lynx.jsbridge.ILynxObject;

import java.io.Serializable;
import java.util.List;
import java.util.Objects;

public final class UpvoteReason implements ILynxObject, Serializable {
  @SerializedName("item_id")
  public long itemId;

  /**
   * The three int fields start at -1 when built through the constructor, and 0 is a real value
   * rather than "unset".
   */
  @SerializedName("middle_count")
  public int middleCount = -1;

  @SerializedName("middle_info")
  public List<Long> middleInfo;

  @SerializedName("reason_type")
  public int reasonType = -1;

  @SerializedName("sub_type")
  public int subType = -1;

  @SerializedName("user_id")
  public long userId;

  public UpvoteReason(char c) {}

  /**
   * The order of this array sets the order of the values in toString, and its length must match
   * the six placeholders in the format string.
   */
  private Object[] getValues() {
    return new Object[] { Integer.valueOf(this.reasonType), Integer.valueOf(this.subType), this.middleInfo, Integer.valueOf(this.middleCount), Long.valueOf(this.userId), Long.valueOf(this.itemId) };
  }

  @Override
  public final boolean equals(Object object) {
    if (this == object)
      return true;
    if (!(object instanceof UpvoteReason))
      return false;
    // Equality compares the six values position by position through FormatUtils.valuesEqual, so
    // middleInfo takes part in equality as a list.
    Object[] otherValues = ((UpvoteReason)object).getValues();
    return FormatUtils.valuesEqual(otherValues, getValues());
  }

  @Override
  public final int hashCode() {
    return Objects.hash(getValues());
  }

  @Override
  public final String toString() {
    return FormatUtils.format("UpvoteReason:%s,%s,%s,%s,%s,%s", getValues());
  }
}
