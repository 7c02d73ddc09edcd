/*
 * Builds a looping media player for a trimmed music segment. trimAudio first works out the trim
 * window from the segment. It then opens the audio as a file descriptor and probes an audio track
 * with MediaExtractor to fill an AudioSourceInfo. Finally it hands that source and the trim window
 * to MediaPlayerController and its track table. A failure in setDataSource, or a file with no
 * audio track, makes the method return null instead of a controller.
 */
package app.feed;

import android.content.Context;
import android.media.MediaExtractor;
import android.media.MediaFormat;
import android.net.Uri;

import com.ss.android.ugc.aweme.creativetool.common.model.MusicSegmentInfo;
import com.ss.android.vesdklite.log.LELogcat;
import com.ss.android.vesdklite.model.MediaInfo;
import com.ss.android.vesdklite.utils.VEUtilsLite;

import java.io.FileDescriptor;
import java.io.IOException;
import java.io.RandomAccessFile;

public final class MusicAudioTrimmer {
   // Probes the audio track of the segment and builds a trimmed player, or returns null when probing fails.
   public static final MediaPlayerController trimAudio(MusicSegmentInfo segmentInfo) {
      MediaInfo mediaInfo = new MediaInfo();
      mediaInfo.mMediaPath = segmentInfo.path;
      mediaInfo.mTrimIn = (int)segmentInfo.getTrimInfo().start;
      // The out point is the in point plus the play duration, clamped to the whole duration. For
      // example, a start of 5000 and a play duration of 30000 in a file 20000 long give 35000,
      // which is cut to 20000.
      int trimOut = mediaInfo.mTrimIn + (int)segmentInfo.getPlayDuration();
      int duration = (int)segmentInfo.getDuration();
      if (trimOut > duration) {
         trimOut = duration;
      }

      mediaInfo.mTrimOut = trimOut;
      MediaPlayerController controller = new MediaPlayerController();
      String sourcePath = mediaInfo.mMediaPath;
      AudioSourceInfo clipSource = new AudioSourceInfo(sourcePath);
      MediaExtractor extractor = new MediaExtractor();

      probe: {
         try {
            // Reuses a descriptor already set on the source; otherwise it opens one from the path
            // and stores it on the source.
            FileDescriptor descriptor = clipSource.descriptor;
            if (descriptor == null) {
               Context context = EngineHolder.INSTANCE.engine.context;
               // Content URIs are opened through the ContentResolver, and the parcel descriptor is
               // kept on the source alongside the raw descriptor.
               if (clipSource.path.contains("content:")) {
                  Uri uri = Uri.parse(clipSource.path);
                  try {
                     clipSource.parcelFd = context.getContentResolver().openFileDescriptor(uri, "r");
                     clipSource.descriptor = clipSource.parcelFd.getFileDescriptor();
                  } catch (Exception e) {
                     LELogcat.Log(4, "VEMediaBaseInfo", "convert uri to fd failed!!! error: " + e.getMessage());
                  }
               } else {
                  // A file: URI is reduced to its path before opening; any other string is opened
                  // as a plain file path through RandomAccessFile.
                  if (clipSource.path.contains("file:")) {
                     clipSource.path = Uri.parse(clipSource.path).getPath();
                  }

                  try {
                     String filePath = clipSource.path;
                     clipSource.randomAccessFile = new RandomAccessFile(filePath, "r");
                     clipSource.descriptor = clipSource.randomAccessFile.getFD();
                  } catch (IOException e) {
                     e.printStackTrace();
                     LELogcat.Log(4, "VEMediaBaseInfo", "open file failed! error: " + e.getMessage());
                  }
               }

               // If opening failed above, only the log records it, and the descriptor read back
               // here can still be null.
               descriptor = clipSource.descriptor;
            }

            extractor.setDataSource(descriptor);
         } catch (Exception e) {
            // If the extractor cannot read the source, both are released and the source is set to
            // null. The labelled break then skips probing, which leads to the null return.
            e.printStackTrace();
            extractor.release();
            clipSource.close();
            clipSource = null;
            break probe;
         }

         // Looks up the track by the audio/ MIME prefix; a negative index means no audio track was
         // found.
         int trackIndex = VEUtilsLite.findTrackByMime(extractor, "audio/");
         if (trackIndex >= 0) {
            extractor.selectTrack(trackIndex);
            MediaFormat format = extractor.getTrackFormat(trackIndex);
            // Missing format keys fall back to defaults: duration 0, 44100 Hz, two channels, an
            // empty codec name and zero encoder delay.
            clipSource.duration = format.containsKey("durationUs") ? (int)format.getLong("durationUs") : 0;
            clipSource.sampleRate = format.containsKey("sample-rate") ? format.getInteger("sample-rate") : 44100;
            clipSource.channelCount = format.containsKey("channel-count") ? format.getInteger("channel-count") : 2;
            clipSource.codecName = format.containsKey("mime") ? format.getString("mime") : "";
            clipSource.encoderDelay = format.containsKey("encoder-delay") ? format.getInteger("encoder-delay") : 0;
            // The extractor is released and the source closed once the metadata is copied; the
            // source object still goes on to the trim step below.
            extractor.release();
            clipSource.close();
         } else {
            LELogcat.Log(2, "VEEditorLite-VEUtilsLite", "get audio file info failed");
            extractor.release();
            clipSource.close();
            clipSource = null;
         }
      }

      int result = 0;
      if (clipSource == null) {
         result = -1;
      } else {
         // The probed source gets the trim window. A single clip built from it then replaces track
         // 0 of the controller's track list, and the play range is set to that clip's start and
         // end.
         MediaPlayerController.applyTrim(clipSource, mediaInfo);
         controller.clipSource = clipSource;
         SourceTable editor = controller.trackList;
         editor.deleteTrack(0);
         MediaClip clip = new MediaClip();
         SourceTable.setupClipFromInfo(clip, clipSource);
         editor.insertClip(clip);
         editor.setTimeRange(clip.startTime, clip.endTime);
      }

      // Looping is set before the result check, so a returned controller always loops.
      controller.looping = true;
      return result == -1 ? null : controller;
   }
}
