/*
 * Holds a share target and a URI as two mutable strings; the class is Parcelable and Serializable
 * and writes sharePlatform then shareUri.
 */
package com.ss.android.ugc.aweme.creativetool.model;

import app.feed.PublishShareInfoCreator;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public final class PublishShareInfo implements Parcelable, Serializable {

  public static final PublishShareInfoCreator CREATOR = new PublishShareInfoCreator((byte) 0);

  @SerializedName("share_platform")
  public String sharePlatform;

  @SerializedName("share_uri")
  public String shareUri;

  public PublishShareInfo() {
    // Both strings start empty rather than null.
    this("", "");
  }

  public PublishShareInfo(String sharePlatform, String shareUri) {
    this.sharePlatform = sharePlatform;
    this.shareUri = shareUri;
  }

  @Override
  public final int describeContents() {
    return 0;
  }

  @Override
  public final void writeToParcel(Parcel parcel, int i) {
    // Parcel.writeString accepts null, so a null field needs no flag.
    parcel.writeString(sharePlatform);
    parcel.writeString(shareUri);
  }
}
