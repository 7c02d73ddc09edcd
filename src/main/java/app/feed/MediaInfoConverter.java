/*
 * MediaInfoConverter turns editor segment and album models into MediaInfo timeline entries placed
 * end to end. Each entry's sequence start is the previous entry's sequence end, beginning at 0. A
 * video entry's timeline length is its duration divided by its speed. Each album image gets a
 * fixed 2000-unit slot. The pair-returning methods build a video list and a parallel audio list
 * timed the same way, then drop audio entries whose file is missing, so the two lists can differ
 * in length. collectImageIds builds one id per gap between consecutive segments.
 */
package app.feed;

import android.graphics.Rect;
import android.graphics.RectF;

import com.ss.android.ugc.aweme.creativetool.common.model.VideoSegmentInfo;
import com.ss.android.ugc.aweme.creativetool.photomode.model.ImageAlbumData;
import com.ss.android.ugc.aweme.creativetool.photomode.model.ImageData;
import com.ss.android.vesdklite.model.MediaInfo;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import kotlin.Pair;

public final class MediaInfoConverter {
  /**
   * The timeline length is clip duration divided by speed, truncated to int. For example, clip
   * duration 3000 at speed 2.0 starting at 0 gives seqIn 0 and seqOut 1500.
   */
  public static final MediaInfo toMediaInfo(VideoSegmentInfo info, int start) {
    MediaInfo media = new MediaInfo();
    media.mMediaPath = info.getFilePath();
    // The clip's start and end become trim points, truncated to int.
    media.mTrimIn = (int)info.getClipInfo().start;
    media.mTrimOut = (int)info.getClipInfo().end;
    media.mSeqIn = start;
    media.mSeqOut = start + (int)(info.getClipDuration() / info.getSpeed());
    media.mSpeed = info.getSpeed();
    media.mRotate = info.getClipInfo().rotate;
    media.mEffect = info.getAnimation();
    return media;
  }

  /**
   * Image i occupies trim 0..2000 and timeline 2000·i..2000·i+2000; three images end at 6000.
   */
  public static final List<MediaInfo> toAlbumMediaInfos(ImageAlbumData albumData) {
    List<ImageData> list = albumData.imageList;
    // Capacity hint from CollectionSizeHintUtils, with 10 as the fallback.
    Collection<MediaInfo> other = new ArrayList<>(CollectionSizeHintUtils.sizeOrDefault(list, 10));
    int index = 0;
    int start = 0;

    for (ImageData item : list) {
      // index is counted only so that throwIndexOverflow fires if it wraps negative past
      // Integer.MAX_VALUE.
      if (index < 0) {
        MutableListUtils.throwIndexOverflow();
      }

      ImageData data = item;
      MediaInfo mediaInfo = new MediaInfo();
      mediaInfo.mMediaPath = data.originInfo.path;
      mediaInfo.mTrimIn = 0;
      mediaInfo.mTrimOut = 2000;
      mediaInfo.mSeqIn = start;
      mediaInfo.mSeqOut = start + 2000;
      Rect srcCropRect = data.editInfo.srcCropRect;
      // Crop rectangles are copied only when present; otherwise MediaInfo keeps its own defaults.
      if (srcCropRect != null) {
        mediaInfo.mSrcCropRect = srcCropRect;
      }

      RectF cropRect = data.editInfo.cropRect;
      if (cropRect != null) {
        mediaInfo.mCropRect = cropRect;
      }

      // Chaining each entry's end into the next start keeps the images contiguous with no gaps.
      start = mediaInfo.mSeqOut;
      other.add(mediaInfo);
      ++index;
    }

    return (List)other;
  }

  // 第二个列表只保留音频文件存在的片段
  public static final Pair<List<MediaInfo>, List<MediaInfo>> toMediaInfoPairs(List<VideoSegmentInfo> segments) {
    // Video entries are chained from 0 through toMediaInfo, so each starts where the previous one
    // ended.
    List<MediaInfo> videos = new ArrayList<>(CollectionSizeHintUtils.sizeOrDefault(segments, 10));
    int start = 0;

    for (VideoSegmentInfo info : segments) {
      MediaInfo media = toMediaInfo(info, start);
      start = media.mSeqOut;
      videos.add(media);
    }

    List<MediaInfo> audios = new ArrayList<>(CollectionSizeHintUtils.sizeOrDefault(segments, 10));
    int offset = 0;

    for (VideoSegmentInfo info : segments) {
      MediaInfo audio = new MediaInfo();
      audio.mMediaPath = info.getAudioPath();
      audio.mTrimIn = (int)info.getClipInfo().start;
      audio.mTrimOut = (int)info.getClipInfo().end;
      // The audio offset advances exactly as the video start does, so each kept audio entry has
      // the same seqIn and seqOut as its video. Audio entries carry no rotation.
      audio.mSeqIn = offset;
      audio.mSeqOut = offset + (int)(info.getClipDuration() / info.getSpeed());
      audio.mSpeed = info.getSpeed();
      audio.mEffect = info.getAnimation();
      // The offset is advanced before the existence check, so a dropped audio still consumes its
      // time span and later audio stays aligned with its video.
      offset = audio.mSeqOut;
      CharSequence audioPath = info.getAudioPath();
      // A null or empty path is rejected before exists3 is called. Any failing entry becomes null,
      // and filterNotNull removes it below.
      if (audioPath == null || audioPath.length() == 0 || !UriFileUtils.exists3(info.getAudioPath())) {
        audio = null;
      }

      audios.add(audio);
    }

    // After filtering, the audio list's positions no longer match the video list's when any audio
    // was dropped.
    List<MediaInfo> existingAudios = CollectionReadUtils.filterNotNull(audios);
    return new Pair<>(videos, existingAudios);
  }

  /**
   * Same layout as toMediaInfoPairs, but each entry uses the segment's full duration as trim
   * 0..duration, ignoring clip start and end. For example, duration 6000 at speed 1.5 occupies
   * 4000 timeline units.
   */
  public static final Pair<List<MediaInfo>, List<MediaInfo>> toDurationMediaInfoPairs(List<VideoSegmentInfo> segments) {
    List<MediaInfo> videos = new ArrayList<>(CollectionSizeHintUtils.sizeOrDefault(segments, 10));
    int start = 0;

    for (VideoSegmentInfo info : segments) {
      MediaInfo media = new MediaInfo();
      media.mMediaPath = info.getFilePath();
      media.mTrimIn = 0;
      media.mTrimOut = (int)info.getDuration();
      media.mSeqIn = start;
      media.mSeqOut = start + (int)(info.getDuration() / info.getSpeed());
      media.mSpeed = info.getSpeed();
      media.mRotate = info.getClipInfo().rotate;
      media.mEffect = info.getAnimation();
      start = media.mSeqOut;
      videos.add(media);
    }

    List<MediaInfo> audios = new ArrayList<>(CollectionSizeHintUtils.sizeOrDefault(segments, 10));
    int offset = 0;

    for (VideoSegmentInfo info : segments) {
      MediaInfo audio = new MediaInfo();
      audio.mMediaPath = info.getAudioPath();
      audio.mTrimIn = 0;
      audio.mTrimOut = (int)info.getDuration();
      audio.mSeqIn = offset;
      audio.mSeqOut = offset + (int)(info.getDuration() / info.getSpeed());
      audio.mSpeed = info.getSpeed();
      audio.mEffect = info.getAnimation();
      offset = audio.mSeqOut;
      CharSequence audioPath = info.getAudioPath();
      if (audioPath == null || audioPath.length() == 0 || !UriFileUtils.exists3(info.getAudioPath())) {
        audio = null;
      }

      audios.add(audio);
    }

    List<MediaInfo> existingAudios = CollectionReadUtils.filterNotNull(audios);
    return new Pair<>(videos, existingAudios);
  }

  // 每两个相邻片段之间一个 id；后续片段中有非图片时返回空数组
  public static final String[] collectImageIds(List<VideoSegmentInfo> segments) {
    // Requires the setting to be enabled and at least two segments; otherwise the result is empty.
    if (ImageIdSetting.isEnabled() && segments.size() >= 2) {
      // Three segments give two slots: ids[0] comes from segment 1 and ids[1] from segment 2.
      int count = segments.size() - 1;
      String[] ids = new String[count];
      for (int i = 0; i < count; i++) {
        ids[i] = "";
      }

      int index = 0;
      for (VideoSegmentInfo info : segments) {
        if (index < 0) {
          MutableListUtils.throwIndexOverflow();
        }

        // The first segment's MIME type is never checked, because index 0 is skipped.
        if (index > 0) {
          if (!info.getMimeType().startsWith("image")) {
            // An early return discards ids already taken from ImageIdProvider for earlier
            // segments. The prefix test is case-sensitive.
            return new String[0];
          }
          ids[index - 1] = ImageIdProvider.nextId();
        }
        ++index;
      }

      return ids;
    }
    return new String[0];
  }
}
