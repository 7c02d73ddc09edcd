/*
 * Holds one image's location and pixel size as a Gson-mapped, Parcelable value whose fields are
 * all final. A private fieldValues array of uri, heightPx and widthPx drives equals, hashCode and
 * toString, and writeToParcel writes the same three values in that order.
 */
package com.ss.android.ugc.aweme.creativetool.model;

import app.feed.ImagePostDataCreator;
import app.feed.FormatUtils;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.Objects;

/**
 * 图片数据定义
 *
 */
public final class ImagePostData implements Parcelable {

  public static final Creator<ImagePostData> CREATOR = new ImagePostDataCreator();

  /**
   * 图片文件的地址
   */
  @SerializedName("uri")
  public final String uri;

  /**
   * 图片高度 单位：像素
   */
  @SerializedName("height_px")
  public final int heightPx;

  /**
   * 图片宽度 单位：像素
   */
  @SerializedName("width_px")
  public final int widthPx;

  /**
   * Height comes before width in the arguments, matching the order used for the parcel.
   */
  public ImagePostData(String uri, int heightPx, int widthPx) {
    this.uri = uri;
    this.heightPx = heightPx;
    this.widthPx = widthPx;
  }

  private Object[] fieldValues() {
    return new Object[] {uri, heightPx, widthPx};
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
    if (obj instanceof ImagePostData) {
      return (FormatUtils.arrayEquals(((ImagePostData) obj).fieldValues(), fieldValues()));
    }
    return false;
  }

  @Override
  public final int hashCode() {
    // All fields are final, so the hash stays fixed once the object is built and the object can
    // serve as a hash key.
    return Objects.hash(fieldValues());
  }

  @Override
  public final String toString() {
    return FormatUtils.format("ImagePostData:%s,%s,%s", fieldValues());
  }

  @Override
  public final void writeToParcel(Parcel parcel, int flags) {
    // Written as one string and then two ints, height before width; PhotoPostContent writes each
    // image and its cover this way.
    parcel.writeString(uri);
    parcel.writeInt(heightPx);
    parcel.writeInt(widthPx);
  }
}
