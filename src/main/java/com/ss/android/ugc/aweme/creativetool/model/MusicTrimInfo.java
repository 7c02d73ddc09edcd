/*
 * Holds the trim settings for a piece of music as three public, mutable ints: trimIn, trimOut and
 * maxCutDuration. fieldValues feeds equals, hashCode and toString, and writeToParcel writes the
 * three ints in that order, which AVMusic embeds after its presence flag.
 */
package com.ss.android.ugc.aweme.creativetool.model;

import app.feed.MusicTrimInfoCreator;
import app.feed.FormatUtils;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.Objects;

public final class MusicTrimInfo implements Parcelable {

  public static final Creator<MusicTrimInfo> CREATOR = new MusicTrimInfoCreator();

  @SerializedName("trim_in")
  public int trimIn;

  @SerializedName("trim_out")
  public int trimOut;

  @SerializedName("max_cut_duration")
  public int maxCutDuration;

  /**
   * Bit 1 of {@code mask} replaces {@code trimIn} with 0; the other values are always 0.
   */
  public MusicTrimInfo(int trimIn, int mask) {
    // AVMusic's defaults pass mask 7, which has the value-1 bit set, so trimIn becomes 0 and the
    // result is all zeros; mask 6 would keep trimIn.
    this((mask & 1) != 0 ? 0 : trimIn, 0, 0);
  }

  /**
   * Stores the values unchecked; nothing enforces trimIn ≤ trimOut or any limit set by
   * maxCutDuration.
   */
  public MusicTrimInfo(int trimIn, int trimOut, int maxCutDuration) {
    this.trimIn = trimIn;
    this.trimOut = trimOut;
    this.maxCutDuration = maxCutDuration;
  }

  private Object[] fieldValues() {
    return new Object[] {trimIn, trimOut, maxCutDuration};
  }

  @Override
  public final int describeContents() {
    return 0;
  }

  @Override
  public final boolean equals(Object obj) {
    if (this == obj) {
      return true;
    }
    if (obj instanceof MusicTrimInfo) {
      return (FormatUtils.arrayEquals(((MusicTrimInfo) obj).fieldValues(), fieldValues()));
    }
    return false;
  }

  @Override
  public final int hashCode() {
    return Objects.hash(fieldValues());
  }

  @Override
  public final String toString() {
    return FormatUtils.format("MusicTrimInfo:%s,%s,%s", fieldValues());
  }

  @Override
  public final void writeToParcel(Parcel parcel, int flags) {
    // Three ints with no flags; AVMusic.copy rebuilds an instance from these same three fields.
    parcel.writeInt(trimIn);
    parcel.writeInt(trimOut);
    parcel.writeInt(maxCutDuration);
  }
}
