/*
 * Holds one piece of music's metadata as a Gson-mapped, Parcelable value. Instances come from
 * create, which forwards all 19 fields to the full constructor, or from the no-arg constructor,
 * which goes through the bit-masked constructor to give every field a default. A private
 * fieldValues array lists the fields in constructor order and drives equals, hashCode and
 * toString, so the three stay in step. writeToParcel emits the same fields in that order, putting
 * a presence flag before each nullable object or boxed value.
 */
package com.ss.android.ugc.aweme.creativetool.model;

import app.feed.AVMusicCreator;
import app.feed.FormatUtils;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.Objects;

/**
 * 音乐定义
 *
 */
public final class AVMusic implements Parcelable {

  /**
   * Parcel readers obtain instances through this creator, so its read order has to match
   * writeToParcel.
   */
  public static final Creator<AVMusic> CREATOR = new AVMusicCreator();

  /**
   * Static factory with the same argument order as the full constructor; copy() builds its result
   * through here.
   */
  public static AVMusic create(
      String musicId,
      String uri,
      String name,
      String author,
      long duration,
      long shootDuration,
      String album,
      String categoryId,
      String musicOrigin,
      long musicBeginTime,
      long musicEndTime,
      MusicTrimInfo trimInfo,
      String musicCover,
      Integer collectStat,
      String extra,
      MusicBeatsInfo beatsInfo,
      Boolean isCommercialMusic,
      Boolean isOriginalSound,
      Boolean canNotReuse) {
    return new AVMusic(
        musicId,
        uri,
        name,
        author,
        duration,
        shootDuration,
        album,
        categoryId,
        musicOrigin,
        musicBeginTime,
        musicEndTime,
        trimInfo,
        musicCover,
        collectStat,
        extra,
        beatsInfo,
        isCommercialMusic,
        isOriginalSound,
        canNotReuse);
  }

  /**
   * 音乐ID
   */
  @SerializedName("music_id")
  public final String musicId;

  /**
   * 音乐文件的地址
   */
  @SerializedName("uri")
  public final String uri;

  /**
   * 音乐名称
   */
  @SerializedName("name")
  public final String name;

  /**
   * 音乐作者名
   */
  @SerializedName("author")
  public final String author;

  /**
   * 音乐时长
   */
  @SerializedName("duration")
  public long duration;

  @SerializedName("shoot_duration")
  public final long shootDuration;

  /**
   * 音乐所属专辑名称
   */
  @SerializedName("album")
  public final String album;

  /**
   * 音乐分类id
   */
  @SerializedName("category_id")
  public final String categoryId;

  /**
   * 音乐来源
   */
  @SerializedName("music_origin")
  public final String musicOrigin;

  /**
   * 音乐开始时间
   */
  @SerializedName("music_begin_time")
  public final long musicBeginTime;

  /**
   * 音乐结束时间
   */
  @SerializedName("music_end_time")
  public final long musicEndTime;

  /**
   * 音乐修剪信息
   */
  @SerializedName("trim_info")
  public MusicTrimInfo trimInfo;

  /**
   * 音乐封面
   */
  @SerializedName("music_cover")
  public final String musicCover;

  /**
   * 收藏状态
   */
  @SerializedName("collect_stat")
  public Integer collectStat;

  /**
   * 音乐其他信息
   */
  @SerializedName("extra")
  public final String extra;

  @SerializedName("beats_info")
  public MusicBeatsInfo beatsInfo;

  @SerializedName("is_commerce_music")
  public final Boolean isCommerceMusic;

  @SerializedName("is_original_sound")
  public final Boolean isOriginalSound;

  @SerializedName("can_not_reuse")
  public final Boolean canNotReuse;

  /**
   * 524287 is 2^19 − 1, so every mask bit is set and each field gets its default: empty strings, 0
   * for the longs and collectStat, false for the three Booleans, and a MusicTrimInfo of all zeros.
   * The null and 0L values passed here are therefore never used.
   */
  public AVMusic() {
    this(null, null, null, null, 0L, 0L, null, null, null, null, null, null, null, null, null, null, 524287);
  }

  /**
   * Stores each argument as given with no checks, so nulls, negative times or a begin time after
   * the end time are kept.
   */
  public AVMusic(
      String musicId,
      String uri,
      String name,
      String author,
      long duration,
      long shootDuration,
      String album,
      String categoryId,
      String musicOrigin,
      long musicBeginTime,
      long musicEndTime,
      MusicTrimInfo trimInfo,
      String musicCover,
      Integer collectStat,
      String extra,
      MusicBeatsInfo beatsInfo,
      Boolean isCommerceMusic,
      Boolean isOriginalSound,
      Boolean canNotReuse) {
    this.musicId = musicId;
    this.uri = uri;
    this.name = name;
    this.author = author;
    this.duration = duration;
    this.shootDuration = shootDuration;
    this.album = album;
    this.categoryId = categoryId;
    this.musicOrigin = musicOrigin;
    this.musicBeginTime = musicBeginTime;
    this.musicEndTime = musicEndTime;
    this.trimInfo = trimInfo;
    this.musicCover = musicCover;
    this.collectStat = collectStat;
    this.extra = extra;
    this.beatsInfo = beatsInfo;
    this.isCommerceMusic = isCommerceMusic;
    this.isOriginalSound = isOriginalSound;
    this.canNotReuse = canNotReuse;
  }

  /**
   * Each set bit in {@code i} replaces the matching argument with its default value.
   */
  public AVMusic(
      String musicId,
      String uri,
      String name,
      String author,
      long duration,
      long shootDuration,
      String album,
      String categoryId,
      String musicOrigin,
      MusicTrimInfo trimInfo,
      String musicCover,
      Integer collectStat,
      String extra,
      Boolean isCommerceMusic,
      Boolean isOriginalSound,
      Boolean canNotReuse,
      int i) {
    // The bit with value 2^k maps to the k-th argument of the full constructor. Bits 512, 1024 and
    // 32768 are never tested, so musicBeginTime and musicEndTime are always 0 and beatsInfo is
    // always null here, whatever the mask. Example: i = 5 (bits 1 and 4) sets musicId and name to
    // "" and keeps every other argument.
    this(
        (i & 1) != 0 ? "" : musicId,
        (i & 2) != 0 ? "" : uri,
        (i & 4) != 0 ? "" : name,
        (i & 8) != 0 ? "" : author,
        (i & 16) != 0 ? 0 : duration,
        (i & 32) != 0 ? 0 : shootDuration,
        (i & 64) != 0 ? "" : album,
        (i & 128) != 0 ? "" : categoryId,
        (i & 256) != 0 ? "" : musicOrigin,
        0,
        0,
        (i & 2048) != 0 ? new MusicTrimInfo(0, 7) : trimInfo,
        (i & 4096) != 0 ? "" : musicCover,
        (i & 8192) != 0 ? Integer.valueOf(0) : collectStat,
        (i & 16384) != 0 ? "" : extra,
        null,
        (i & 65536) != 0 ? Boolean.valueOf(false) : isCommerceMusic,
        (i & 131072) != 0 ? Boolean.valueOf(false) : isOriginalSound,
        (i & 262144) != 0 ? Boolean.valueOf(false) : canNotReuse);
  }

  /**
   * Field values in constructor order, with primitives boxed; equals, hashCode and toString all
   * read this array, so a new field has to be added here and given one more %s in toString's
   * format.
   */
  private Object[] fieldValues() {
    return new Object[] {
      musicId,
      uri,
      name,
      author,
      duration,
      shootDuration,
      album,
      categoryId,
      musicOrigin,
      musicBeginTime,
      musicEndTime,
      trimInfo,
      musicCover,
      collectStat,
      extra,
      beatsInfo,
      isCommerceMusic,
      isOriginalSound,
      canNotReuse
    };
  }

  /**
   * trimInfo is rebuilt as a new MusicTrimInfo, so trimming the copy leaves this object's trim
   * untouched; beatsInfo is passed as the same instance, so changes to its strings show in both
   * objects.
   */
  public final AVMusic copy() {
    MusicTrimInfo musicTrimInfo;
    if (trimInfo != null) {
      musicTrimInfo =
          new MusicTrimInfo(trimInfo.trimIn, trimInfo.trimOut, trimInfo.maxCutDuration);
    } else {
      musicTrimInfo = null;
    }
    return AVMusic.create(
        musicId,
        uri,
        name,
        author,
        duration,
        shootDuration,
        album,
        categoryId,
        musicOrigin,
        musicBeginTime,
        musicEndTime,
        musicTrimInfo,
        musicCover,
        collectStat,
        extra,
        beatsInfo,
        isCommerceMusic,
        isOriginalSound,
        canNotReuse);
  }

  @Override
  public final int describeContents() {
    // 0 means the written parcel holds no file descriptors.
    return 0;
  }

  @Override
  public final boolean equals(Object obj) {
    if (this == obj) {
      return true;
    }
    if (obj instanceof AVMusic) {
      // Compares the two fieldValues arrays; because duration, trimInfo, collectStat and beatsInfo
      // can change after construction, the result for the same pair can change too.
      return (FormatUtils.arrayEquals(((AVMusic) obj).fieldValues(), fieldValues()));
    }
    return false;
  }

  @Override
  public final int hashCode() {
    // Objects.hash over the array combines each field's hash in order, so mutating duration,
    // trimInfo, collectStat or beatsInfo changes the hash and breaks lookup of an instance already
    // stored in a hash-based collection.
    return Objects.hash(fieldValues());
  }

  @Override
  public final String toString() {
    // Nineteen %s placeholders, one per fieldValues entry.
    return FormatUtils.format(
        "AVMusic:%s,%s,%s,%s,%s,%s,%s,"
            + "%s,%s,%s,%s,%s,%s,%s,"
            + "%s,%s,%s,%s,%s",
        fieldValues());
  }

  @Override
  public final void writeToParcel(Parcel parcel, int flags) {
    // Strings are written directly and the four longs as plain values, in constructor order, with
    // no flags.
    parcel.writeString(musicId);
    parcel.writeString(uri);
    parcel.writeString(name);
    parcel.writeString(author);
    parcel.writeLong(duration);
    parcel.writeLong(shootDuration);
    parcel.writeString(album);
    parcel.writeString(categoryId);
    parcel.writeString(musicOrigin);
    parcel.writeLong(musicBeginTime);
    parcel.writeLong(musicEndTime);
    // A nullable object gets an int flag first: 1 followed by the object's own fields, or a lone 0
    // for null.
    if (trimInfo != null) {
      parcel.writeInt(1);
      trimInfo.writeToParcel(parcel, 0);
    } else {
      parcel.writeInt(0);
    }
    parcel.writeString(musicCover);
    if (collectStat != null) {
      parcel.writeInt(1);
      // Unboxing happens only after the null check, so a null collectStat writes just the 0 flag.
      parcel.writeInt(collectStat);
    } else {
      parcel.writeInt(0);
    }
    parcel.writeString(extra);
    if (beatsInfo != null) {
      parcel.writeInt(1);
      beatsInfo.writeToParcel(parcel, 0);
    } else {
      parcel.writeInt(0);
    }
    if (isCommerceMusic != null) {
      parcel.writeInt(1);
      // A present Boolean takes two ints: TRUE writes 1,1 and FALSE writes 1,0, while null writes
      // a single 0, which keeps null distinct from false.
      parcel.writeInt(isCommerceMusic.booleanValue() ? 1 : 0);
    } else {
      parcel.writeInt(0);
    }
    if (isOriginalSound != null) {
      parcel.writeInt(1);
      parcel.writeInt(isOriginalSound.booleanValue() ? 1 : 0);
    } else {
      parcel.writeInt(0);
    }
    if (canNotReuse != null) {
      parcel.writeInt(1);
      parcel.writeInt(canNotReuse.booleanValue() ? 1 : 0);
    } else {
      parcel.writeInt(0);
    }
  }
}
