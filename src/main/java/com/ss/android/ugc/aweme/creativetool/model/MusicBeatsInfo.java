/*
 * Holds two strings of beat data as a Gson-mapped, Parcelable value that AVMusic carries as
 * beatsInfo. Both fields are public and mutable; fieldValues feeds equals, hashCode and toString,
 * and writeToParcel writes audioEffectOnset then mergedBeats.
 */
package com.ss.android.ugc.aweme.creativetool.model;

import app.feed.MusicBeatsInfoCreator;
import app.feed.FormatUtils;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.Objects;

public final class MusicBeatsInfo implements Parcelable {

  public static final Creator<MusicBeatsInfo> CREATOR = new MusicBeatsInfoCreator();

  @SerializedName("audio_effect_onset")
  public String audioEffectOnset;

  @SerializedName("merged_beats")
  public String mergedBeats;

  public MusicBeatsInfo() {
    // Both strings start empty rather than null.
    this("", "");
  }

  public MusicBeatsInfo(String audioEffectOnset, String mergedBeats) {
    this.audioEffectOnset = audioEffectOnset;
    this.mergedBeats = mergedBeats;
  }

  private Object[] fieldValues() {
    return new Object[] {audioEffectOnset, mergedBeats};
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
    if (obj instanceof MusicBeatsInfo) {
      return (FormatUtils.arrayEquals(((MusicBeatsInfo) obj).fieldValues(), fieldValues()));
    }
    return false;
  }

  @Override
  public final int hashCode() {
    // The hash depends on the mutable strings, so changing one after the object is stored in a
    // hash set makes it unfindable there.
    return Objects.hash(fieldValues());
  }

  @Override
  public final String toString() {
    return FormatUtils.format("MusicBeatsInfo:%s,%s", fieldValues());
  }

  @Override
  public final void writeToParcel(Parcel parcel, int flags) {
    // Parcel.writeString accepts null, so no presence flag is written.
    parcel.writeString(audioEffectOnset);
    parcel.writeString(mergedBeats);
  }
}
