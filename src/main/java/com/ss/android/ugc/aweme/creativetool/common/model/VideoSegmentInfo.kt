/*
 * Describes one media segment in an edit: its source file, size, duration and a mutable
 * SegmentClipInfo holding the trimmed range, speed and rotate value. The duration helpers divide
 * by the speed. Speed reads in this class go through getSpeed, which writes 1 back when the stored
 * speed is zero or negative, so a read can change clipInfo. Parcelize handles the constructor
 * properties, and create offers a positional factory for every argument.
 */
package com.ss.android.ugc.aweme.creativetool.common.model

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
class VideoSegmentInfo constructor(
  //Video clip file path
  @SerializedName(value = "path")
  val filePath: String = "",

  //Video file width
  @SerializedName("width")
  val width: Int = 0,

  //Video file height
  @SerializedName("height")
  val height: Int = 0,

  //Video duration
  @SerializedName("duration")
  val duration: Long = 0L,

  //Video clipping information
  @SerializedName("clip_info")
  var clipInfo: SegmentClipInfo = SegmentClipInfo(
      0L,
      duration
  ),

  @SerializedName("music_sync_origin_clip_info")
  var musicSyncClipInfo: SegmentClipInfo? = null,

  //Audio file path
  @SerializedName("audio_path")
  val audioPath: String = "",

  //original file type
  @SerializedName("mime_type")
  val mimeType: String = "video/mp4",

  //video description
  @SerializedName(
      value = "desc"
  ) var desc: String = "",

  //Animation type
  @SerializedName("animation")
  var animation: Int = 0,
) : Parcelable {
  companion object {
    @JvmStatic
    fun create(
      filePath: String, width: Int, height: Int, duration: Long, clipInfo: SegmentClipInfo,
      musicSyncClipInfo: SegmentClipInfo?, audioPath: String, mimeType: String, desc: String,
      animation: Int,
    ) = VideoSegmentInfo(
        filePath, width, height, duration, clipInfo, musicSyncClipInfo, audioPath, mimeType, desc,
        animation
    )
  }

  fun getClipDuration() = clipInfo.end - clipInfo.start

  fun isSameSegment(other: VideoSegmentInfo): Boolean =
    clipInfo.start == other.clipInfo.start && clipInfo.end == other.clipInfo.end &&
        getClipDuration() == other.getClipDuration() && getSpeed() == other.getSpeed() &&
        clipInfo.rotate == other.clipInfo.rotate && filePath == other.filePath

  /**
   * Example: start 1000, end 4000 and speed 2.0 give 1500. The fraction is truncated by toLong.
   */
  fun getPlayDuration(): Long {
    if (getSpeed() <= 0f) {
      clipInfo.speed = 1.0f
    }
    return ((clipInfo.end - clipInfo.start) / getSpeed()).toLong()
  }

  /**
   * This uses the whole source duration, not the clip range. Example: duration 9000 at speed 1.5
   * gives 6000.
   */
  fun getAdjustedDuration(): Long {
    if (getSpeed() <= 0f) {
      clipInfo.speed = 1.0f
    }
    return (duration / getSpeed()).toLong()
  }

  // a non-positive speed is reset to 1
  fun getSpeed(): Float {
    if (clipInfo.speed <= 0f) {
      clipInfo.speed = 1.0f
    }
    return clipInfo.speed
  }

  /**
   * The new segment gets clipInfo.copy() and musicSyncClipInfo?.copy() rather than the same
   * objects.
   */
  fun copy(): VideoSegmentInfo = VideoSegmentInfo(
      filePath,
      width,
      height,
      duration,
      clipInfo.copy(),
      musicSyncClipInfo?.copy(),
      audioPath,
      mimeType,
      desc,
      animation
  )

  val isVideo get() = mimeType.startsWith("video")

  val isImage get() = mimeType.startsWith("image")

  fun setSpeed(value: Float) {
    clipInfo.speed = value
  }

  /**
   * The value is stored in clipInfo.rotate, the same field isSameSegment compares.
   */
  fun setVolume(value: Int) {
    clipInfo.rotate = value
  }

  /**
   * Only the very same instance is equal. Segments built from identical values are unequal here;
   * isSameSegment is the field comparison.
   */
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    return false
  }

  override fun hashCode(): Int {
    var result = filePath.hashCode()
    result = 31 * result + width
    result = 31 * result + height
    result = 31 * result + duration.hashCode()
    result = 31 * result + clipInfo.hashCode()
    result = 31 * result + (musicSyncClipInfo?.hashCode() ?: 0)
    result = 31 * result + audioPath.hashCode()
    result = 31 * result + mimeType.hashCode()
    result = 31 * result + desc.hashCode()
    result = 31 * result + animation
    return result
  }

  override fun toString(): String {
    return "VideoSegmentInfo(fileDes=$filePath, width=$width, height=$height, duration=$duration, clipInfo=$clipInfo, musicSyncClipInfo=$musicSyncClipInfo, " +
        "audioPath=$audioPath, mimeType=$mimeType, desc=$desc, animation=$animation)"
  }
}
