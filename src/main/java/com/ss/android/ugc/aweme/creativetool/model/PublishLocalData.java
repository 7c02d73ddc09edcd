/*
 * Bundles a video info and a share info object, both under Gson names, into one value that is both
 * Parcelable and Serializable.
 */
package com.ss.android.ugc.aweme.creativetool.model;

import app.feed.PublishLocalDataCreator;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public final class PublishLocalData implements Parcelable, Serializable {

  public static final PublishLocalDataCreator CREATOR = new PublishLocalDataCreator((byte) 0);

  @SerializedName("video_info")
  public PublishVideoInfo videoInfo;

  @SerializedName("share_info")
  public PublishShareInfo shareInfo;

  public PublishLocalData(PublishVideoInfo videoInfo, PublishShareInfo shareInfo) {
    this.videoInfo = videoInfo;
    this.shareInfo = shareInfo;
  }

  @Override
  public final int describeContents() {
    return 0;
  }

  @Override
  public final void writeToParcel(Parcel parcel, int i) {
    // writeParcelable records each object's class as well as its fields and accepts null, so
    // either part may be absent.
    parcel.writeParcelable(videoInfo, i);
    parcel.writeParcelable(shareInfo, i);
  }
}
