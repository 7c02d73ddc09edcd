/*
 * Holds a photo post, meaning its image list, a cover image and a title, as a Gson-mapped,
 * Parcelable value with final references. fieldValues feeds equals, hashCode and toString.
 * writeToParcel writes the image count, each ImagePostData, the cover and then the title.
 */
package com.ss.android.ugc.aweme.creativetool.model;

import app.feed.PhotoPostContentCreator;
import app.feed.FormatUtils;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.List;
import java.util.Objects;

/**
 * 图文内容定义
 *
 */
public final class PhotoPostContent implements Parcelable {

  public static final Creator<PhotoPostContent> CREATOR = new PhotoPostContentCreator();

  /**
   * 图片列表
   */
  @SerializedName("images")
  public final java.util.List<ImagePostData> images;

  /**
   * 封面
   */
  @SerializedName("cover")
  public final ImagePostData cover;

  /**
   * 标题
   */
  @SerializedName("title")
  public final String title;

  public PhotoPostContent(
      java.util.List<ImagePostData> images, ImagePostData cover, String title) {
    // The list is kept as passed, so later changes the caller makes to it show in this object and
    // in its hash.
    this.images = images;
    this.cover = cover;
    this.title = title;
  }

  private Object[] fieldValues() {
    return new Object[] {images, cover, title};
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
    if (obj instanceof PhotoPostContent) {
      return (FormatUtils.arrayEquals(((PhotoPostContent) obj).fieldValues(), fieldValues()));
    }
    return false;
  }

  @Override
  public final int hashCode() {
    return Objects.hash(fieldValues());
  }

  @Override
  public final String toString() {
    return FormatUtils.format("PhotoPostContent:%s,%s,%s", fieldValues());
  }

  @Override
  public final void writeToParcel(Parcel parcel, int flags) {
    // images and cover get no presence flag, so both must be non-null here or a
    // NullPointerException is thrown.
    List<ImagePostData> list = images;
    // The count goes first so a reader knows how many entries follow; for example, 2 is followed
    // by two (uri, height, width) triples.
    parcel.writeInt(list.size());
    for (ImagePostData next : list) {
      next.writeToParcel(parcel, 0);
    }
    cover.writeToParcel(parcel, 0);
    parcel.writeString(title);
  }
}
