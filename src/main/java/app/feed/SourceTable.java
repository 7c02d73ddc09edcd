/*
 * Holds an editing timeline of video and audio tracks built from MediaClip objects, together with
 * the time range, resolutions and filter caches that its methods share. setupTimeline probes each
 * input file, fills in clips, appends video and image clips to track 0 and gives each extra audio
 * input a new audio track, then computes the output resolution and sets the time range to the full
 * length. Transform, crop and filter calls write pending values on a clip and set its selected
 * flag, and applyPendingEdits later moves those values into the committed fields. Slow motion
 * rebuilds whole tracks, and the canRemux, canConcat and canCopyVideo checks read the resulting
 * state to decide whether frames can be copied without re-encoding. Calls that walk the track
 * lists often synchronize on the table instance, while per-clip edits lock clip.lock.
 */
package app.feed;

import android.graphics.Rect;
import android.graphics.RectF;
import android.media.MediaExtractor;
import android.os.Build;

import com.ss.android.vesdklite.log.LELogcat;
import com.ss.android.vesdklite.model.MediaInfo;
import com.ss.android.vesdklite.utils.MediaSourceHolder;
import com.ss.android.vesdklite.utils.VEResolution;
import com.ss.android.vesdklite.utils.VEUtilsLite;
import com.ss.android.vesdklite.utils.mediaInfo.MediaType;
import com.ss.android.vesdklite.utils.mediaInfo.VEMediaInfo;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicLong;

/**
 * Mutable timeline state: tracks are looked up by their trackIndex field rather than by list
 * position, so list order only matters where code reads videoTracks.get(0).
 */
public final class SourceTable {

    /**
     * Fallback size for updateTargetResolution when neither input nor target resolution is valid,
     * and the base for setCompileResolution when targetResolution is not valid.
     */
    public final VEResolution baseResolution = new VEResolution(576, 1024);
    /**
     * Video and image tracks; insertClipAtTrack creates entries here on demand, and replaceTrack
     * moves a replaced track to the end of the list.
     */
    public final List<Track> videoTracks = new ArrayList<>();
    /**
     * Audio tracks; image inputs also put a "place holder" clip here so the audio timeline matches
     * the video one.
     */
    public final List<Track> audioTracks = new ArrayList<>();
    /**
     * When true, getClipResolution returns each clip's own display size, applyPendingEdits commits
     * edits, and getMaxDuration takes the longer of the audio and video tracks.
     */
    public boolean useClipResolution = false;
    /**
     * Optional cap on output size; starts at (-1, -1) and every user checks isValid before reading
     * it.
     */
    public VEResolution targetResolution = new VEResolution(-1, -1);
    /**
     * Set through setInputResolution; when valid it takes priority over targetResolution in both
     * updateClipResolution and updateTargetResolution.
     */
    public VEResolution inputResolution = new VEResolution(-1, -1);
    /**
     * Result of updateTargetResolution, and the last fallback in getDisplayResolution and
     * getFirstClipResolution.
     */
    public VEResolution outputResolution = new VEResolution(-1, -1);
    /**
     * Set by setCompileResolution; getDisplayResolution prefers it over outputResolution once it
     * is valid.
     */
    public VEResolution compileResolution = new VEResolution(-1, -1);
    public AtomicLong clipIdCounter = new AtomicLong(0);
    /**
     * Range bounds are in microseconds, the unit of clip times and track durations; clampTime
     * divides them by 1000 to compare with millisecond input.
     */
    public volatile long rangeStartTime = 0;
    /**
     * setTimeRange never lets this exceed getMaxDuration at the time of the call.
     */
    public volatile long rangeEndTime = 0;
    /**
     * Values above 0 replace rangeStartTime as the start chosen in addSlowMotion; -1 means not
     * set.
     */
    public volatile long slowMotionStart = -1;
    /**
     * Values above 0 shift with the speed change in addSlowMotion and cap the range end in
     * commitSlowMotion; -1 means not set.
     */
    public volatile long slowMotionEnd = -1;
    /**
     * Length of the compiled timeline in microseconds; below 0 (the default) means no length is
     * set, and the encode tasks then keep each source's samples up to the source's own duration.
     */
    public volatile long durationUs = -1;
    /**
     * setupTimeline sets this to 0 when any video track exists, else -1.
     */
    public int videoTrackIndex = -1;
    /**
     * Set to 0 or -1 by setupTimeline; when not -1, addSlowMotion on video track 0 also retimes
     * audio track 0, and canCopyVideo allows one audio clip.
     */
    public int audioTrackIndex = -1;
    /**
     * Next slow-motion id; addSlowMotion reads it and stores value + 1, so an id is used up even
     * if the slow motion then fails.
     */
    public AtomicInteger filterSetIdCounter = new AtomicInteger(0);

    /**
     * Shared by slow-motion caches (keyed by filterSetIdCounter ids) and filters from addFilter
     * (keyed by cacheType).
     */
    public Map<Integer, EffectParamCache> filterSets = new ConcurrentHashMap<Integer, EffectParamCache>();
    /**
     * Keyed by the gap index i between video clips i and i + 1 on track 0, as filled by
     * setupTimeline.
     */
    public Map<Integer, FileRange> transitionRanges = new ConcurrentHashMap<>();

    /**
     * Preview canvas in pixels; the edit helpers divide pixel input by it to get normalized
     * coordinates, so it must be set before edits are applied.
     */
    public final VEResolution previewResolution = new VEResolution(720, 1280);

    //resolutions are aligned to 16 when set, else to 4
    public boolean alignTo16 = false;

    /**
     * Shrinks realRes, keeping its aspect, until its shorter side is no larger than the shorter
     * side of etRes; it never enlarges. The ratio is height over width: etRes 576x1024 and realRes
     * 1080x1920 give ratio 1.777, width min(1080, 576) = 576, height 1024; realRes 1920x1080 gives
     * ratio 0.5625, height 576, width 1024. An invalid etRes returns (-1, -1).
     */
    public static VEResolution fitResolution(VEResolution etRes, VEResolution realRes) {
        VEResolution result = new VEResolution(-1, -1);
        if (etRes.isValid()) {
            int targetMinRes = Math.min(etRes.mWidth, etRes.mHeight);
            float realWdHRatio = (float) realRes.mHeight / (float) realRes.mWidth;
            if (realWdHRatio >= 1) {
                result.mWidth = Math.min(realRes.mWidth, targetMinRes);
                result.mHeight = (int) ((float) result.mWidth * realWdHRatio);
            } else {
                result.mHeight = Math.min(realRes.mHeight, targetMinRes);
                result.mWidth = (int) ((float) result.mHeight / realWdHRatio);
            }
        }
        return result;
    }

    /**
     * Image, image-video and raw RGBA files keep the info built by the constructor; other files
     * are probed again with VEUtilsLite.getMediaInfo, and setupTimeline treats a null result as
     * failure -104.
     */
    public static VEMediaInfo probeMedia(String path) {
        VEMediaInfo info = new VEMediaInfo(path);
        if (info.getMediaType() == MediaType.TEClipType_Image
                || info.getMediaType() == MediaType.TEClipType_ImageVideo
                || info.getMediaType() == MediaType.TEClipType_RAW_RGBA) {
            return info;
        }
        return VEUtilsLite.getMediaInfo(path);
    }

    /**
     * Fills an audio clip from an audio source with the same field mapping setupTimeline uses for
     * audio: sampleRate goes to trackIndex, channelCount to flipMode, encoderDelay to fadeMode,
     * duration to startOffset, trimIn to trimmedDuration and trimOut to pts. Millisecond inputs
     * are multiplied by 1000 into the microsecond fields, so a trimOut of 2500 becomes a pts of
     * 2,500,000.
     */
    public static void setupClipFromInfo(MediaClip clip, AudioSourceInfo audioSource) {
        clip.codecName = audioSource.codecName;
        clip.clipType = ClipType.AUDIO;
        clip.trackIndex = audioSource.sampleRate;
        clip.flipMode = audioSource.channelCount;
        clip.startOffset = audioSource.duration * 1000L;
        clip.trimmedDuration = audioSource.trimIn * 1000L;
        clip.pts = audioSource.trimOut * 1000L;
        clip.startTime = audioSource.seqIn * 1000L;
        clip.endTime = audioSource.seqOut * 1000L;
        clip.path = audioSource.path;
        clip.volume = audioSource.volume;
        clip.fadeMode = audioSource.encoderDelay;
    }

    /**
     * Swaps in a track under the table lock; trackType 1 selects the audio list and any other
     * value the video list. Only the first track with a matching index is removed, and if none
     * matches the new track is simply added.
     */
    public static void replaceTrack(SourceTable table, int trackIndex, int trackType, Track track) {
        synchronized (table) {
            List<Track> trackGroup = trackType == 1 ? table.audioTracks : table.videoTracks;
            Track oldTrack = null;
            for (int i = 0; i < trackGroup.size(); i++) {
                Track each = trackGroup.get(i);
                if (each.trackIndex == trackIndex) {
                    oldTrack = each;
                    break;
                }
            }
            //the new track keeps the speed of the track it replaces
            if (oldTrack != null) {
                trackGroup.remove(oldTrack);
                // A negative value on the old track is not carried over, so the new track keeps
                // its own value.
                if (oldTrack.volume >= 0.0f) {
                    track.volume = oldTrack.volume;
                }
            }
            // The new track is forced to the requested index and appended at the end, so its list
            // position can change even though index lookups still find it.
            track.trackIndex = trackIndex;
            trackGroup.add(track);
            // setTrackSpeed then copies the value into every clip's speed field; it runs whenever
            // the value is non-negative, whether or not a track was replaced.
            if (track.volume >= 0.0f) {
                table.setTrackSpeed(trackIndex, track.volume);
            }
        }
    }

    /**
     * Fills a still-image style clip and its audio placeholder from the request and the probed
     * image info. Request times are in milliseconds and clip times in microseconds. With trimIn
     * -1, trimOut -1, seqIn 2000 and seqOut -1 the clip gets trimmedDuration 0, pts 4,000,000 (a 4
     * s default), startTime 2,000,000 and endTime 6,000,000; unlike video clips the speed is not
     * applied to the length.
     */
    public static void setupImageClip(
            MediaInfo info,
            MediaClip clip,
            MediaClip audioClip,
            VEMediaInfo fileInfo) {
        // Taken straight from the request in milliseconds, so a -1 in either bound enters the
        // result as it is: seqIn -1 and seqOut -1 give 0.
        int duration = info.mSeqOut - info.mSeqIn;

        clip.sourceWidth = fileInfo.parse.imageInfo.width;
        clip.sourceHeight = fileInfo.parse.imageInfo.height;

        clip.extraRotation = info.mRotate;
        clip.rotationDegrees = fileInfo.parse.imageInfo.rotation;
        clip.cropRect = info.mSrcCropRect;
        // The display crop is stored in normalized form by the clip's own converter, while the
        // source crop keeps the request's Rect unchanged.
        clip.scaleRect = clip.toNormalizedRect(info.mCropRect);
        clip.scale = info.mScale;
        clip.translation = info.mOffset;

        clip.trimmedDuration = info.mTrimIn == -1 ? 0 : info.mTrimIn * 1000L;
        clip.pts = info.mTrimOut < 0 ? 4000 * 1000L : info.mTrimOut * 1000L;
        clip.startTime = info.mSeqIn != -1 ? info.mSeqIn * 1000L : 0;
        // With no seqOut the length on the timeline equals the source span pts - trimmedDuration.
        clip.endTime = info.mSeqOut == -1 ? (clip.pts - clip.trimmedDuration) + clip.startTime : info.mSeqOut * 1000L;

        clip.startOffset = duration * 1000L;
        clip.path = info.mMediaPath;
        clip.volume = info.mSpeed;
        TextScaleProcessor processor = null;
        // MODE_IN zooms from 1.1 down to 1.0 and MODE_OUT from 1.0 up to 1.1 over the clip's
        // sequence length in milliseconds; any other effect value leaves frameEffect null.
        if (info.mEffect == TextScaleProcessor.MODE_IN) {
            processor = new TextScaleProcessor();
            processor.startScale = 1.1f;
            processor.endScale = 1.0f;
            processor.durationMs = duration;
        } else if (info.mEffect == TextScaleProcessor.MODE_OUT) {
            processor = new TextScaleProcessor();
            processor.startScale = 1.0f;
            processor.endScale = 1.1f;
            processor.durationMs = duration;
        }

        clip.frameEffect = processor;

        //audio clip is a place holder
        audioClip.clipType = ClipType.AUDIO;
        // The placeholder copies the video clip's timing so both tracks span the same interval.
        audioClip.trimmedDuration = clip.trimmedDuration;
        audioClip.pts = clip.pts;
        audioClip.startTime = clip.startTime;
        audioClip.endTime = clip.endTime;
        audioClip.volume = clip.volume;
        // getClipsAtTime filters clips by this exact path string, so it must stay in step with
        // that check.
        audioClip.path = "place holder";

        LELogcat.Log(
                2,
                "VESequenceLite",
                "image setupImageClip"
                        + ", duration=" + clip.startOffset
                        + ", mSrcRotate=" + clip.rotationDegrees
                        + ", mUserRotate=" + clip.extraRotation
                        + ", res=(" + clip.sourceWidth + "x" + clip.sourceHeight + ")"
                        + ", trim=(" + clip.trimmedDuration + ", " + clip.pts + ")"
                        + ", seq=(" + clip.startTime + ", " + clip.endTime + ")"
                        + ", path=" + clip.path
        );
    }

    /**
     * Picks the audio list for AUDIO clips and the video list for all other types, creates the
     * track at trackIndex if it is missing, then appends. A null clip returns false, which
     * setupTimeline relies on when a file has no video or no audio stream; the new empty track is
     * created only for a non-null clip.
     */
    public static boolean insertClipAtTrack(SourceTable table, MediaClip clip, int trackIndex) {
        synchronized (table) {
            if (clip == null)
                return false;
            int trackType = clip.clipType == ClipType.AUDIO ? TrackType.TETrackType_Audio : TrackType.TETrackType_Video;
            List<Track> trackGroup = trackType == TrackType.TETrackType_Audio ? table.audioTracks : table.videoTracks;
            Track track = table.findTrack(trackIndex, trackGroup);
            if (track == null) {
                track = new Track();
                track.trackType = trackType;
                track.trackIndex = trackIndex;
                trackGroup.add(track);
            }
            return appendClipToTrack(table, clip, track);
        }
    }

    /**
     * Appends only at the end: a non-empty track accepts the clip only when its startTime is at or
     * after the endTime of the last clip, so a last clip ending at 5,000,000 accepts a start of
     * 5,000,000 and refuses 4,999,999. zIndex is set to the old clip count before that check, so a
     * refused clip keeps the value. Clips earlier in the list are visited but do not affect the
     * result.
     */
    public static boolean appendClipToTrack(SourceTable table, MediaClip clip, Track track) {
        synchronized (table) {
            if (clip == null || track == null)
                return false;
            clip.zIndex = track.clips.size();
            LELogcat.Log(1, "VESequenceLite", "insertClipToTrack index: " + clip.zIndex);
            List<MediaClip> clips = track.clips;
            boolean success = false;
            if (track.clips.isEmpty()) {
                clips.add(clip);
                // The track's duration is recomputed after each successful append, which
                // getMaxDuration and setTimeRange read.
                track.updateDuration();
                success = true;
            } else {
                Iterator<MediaClip> iter = clips.iterator();
                while (iter.hasNext()) {
                    MediaClip each = iter.next();
                    if (clip.startTime >= each.endTime) {
                        if (!iter.hasNext()) {
                            clips.add(clip);
                            track.updateDuration();
                            success = true;
                            break;
                        }
                    }
                }
            }
            return success;
        }
    }

    /**
     * Returns -1 for an empty group, so callers that add 1 get index 0 for the first track.
     */
    public static int maxTrackIndex(List<Track> trackGroup) {
        int max = -1;
        for (Track each : trackGroup) {
            max = Math.max(max, each.trackIndex);
        }
        return max;
    }

    /**
     * Returns true only for an unspeeded, unrotated, untrimmed clip with an accepted codec and,
     * where checked, no reordered frames. clip.volume holds the playback speed and clip.layerIndex
     * the video bitrate, both set in setupTimeline; a nextBitRate of -1 turns the bitrate limit
     * off.
     */
    public static boolean canRemux(SourceTable table, MediaClip clip, int nextBitRate) {
        if (clip.volume != 1.0f) {
            LELogcat.Log(3, "VESequenceLite", "remux: video has speed");
            return false;
        }

        // Both the file's own rotation and the user rotation count here, unlike canCopyVideo,
        // which only tests the user rotation.
        if (clip.rotationDegrees + clip.extraRotation != 0) {
            LELogcat.Log(3, "VESequenceLite", "remux: video has rotate " + (clip.rotationDegrees + clip.extraRotation));
            return false;
        }

        // A trim-in or a range start past 0 means the output would not begin at the file's first
        // frame.
        if (clip.trimmedDuration > 0 || table.rangeStartTime > 0) {
            LELogcat.Log(3, "VESequenceLite", "remux: video has been seek");
            return false;
        }

        if (nextBitRate != -1 && clip.layerIndex > nextBitRate) {
            LELogcat.Log(2, "VESequenceLite", "remux: video's bitrate is too large:" + clip.layerIndex);
            return false;
        }

        // Only codec names containing one of these four substrings can be remuxed; all others
        // return false.
        if (clip.codecName.contains("bytevc1") || clip.codecName.contains("hevc") || clip.codecName.contains("avc") || clip.codecName.contains("264")) {
            // Without the FFmpeg path the frame-order check runs only below Android O (API 26), so
            // on newer devices it is skipped; with FFmpeg enabled it always runs.
            if (!EngineConfig.isFfmpegEnabled() && Build.VERSION.SDK_INT < Build.VERSION_CODES.O && hasBFrames(clip)) {
                LELogcat.Log(3, "VESequenceLite", "remux: video has B frame");
                return false;
            }

            if (EngineConfig.isFfmpegEnabled() && hasBFrames(clip)) {
                LELogcat.Log(3, "VESequenceLite", "remux: video has B frame");
                return false;
            }
            return true;
        } else {
            return false;
        }
    }

    /**
     * Derives a clip's source, display and output sizes from the input resolution, or the target
     * resolution when the input one is not valid. The output size scales the display size up until
     * it reaches the target on one side and never scales down: target 720x1280 with display
     * 360x640 gives a factor of min(2, 2) = 2 and output 720x1280, while display 800x800 gives
     * min(0.9, 1.6) = 0.9, raised to 1, so output stays 800x800.
     */
    private void updateClipResolution(MediaClip clip) {
        VEResolution target = inputResolution.isValid() ? inputResolution : targetResolution;
        VEResolution sourceRes = new VEResolution(clip.getOrientedWidth(), clip.getOrientedHeight());
        VEResolution displayRes = new VEResolution(clip.getScaledWidth(), clip.getScaledHeight());
        if (target.isValid()) {
            // This is ImageUtils.fitResolution with the clip size first and the target second, not
            // the static fitResolution of this class.
            clip.sourceResolution = ImageUtils.fitResolution(sourceRes, target);
            clip.displayResolution = ImageUtils.fitResolution(displayRes, target);
            VEResolution ori = clip.displayResolution;
            float scale = Math.max(Math.min(((float) target.mWidth) / ((float) ori.mWidth), ((float) target.mHeight) / ((float) ori.mHeight)), 1);
            int width = (int) ((float) ori.mWidth * scale);
            int height = (int) ((float) ori.mHeight * scale);
            clip.outputResolution = new VEResolution(width, height);
        } else {
            // With no valid target only displayResolution is refreshed; sourceResolution and
            // outputResolution keep their earlier values.
            clip.displayResolution = displayRes;
        }
    }

    /**
     * Stores a copy of the rect as the pending source crop; applyPendingEdits later commits it,
     * and an empty rect then clears the crop. The clip is not marked selected here, so a direct
     * caller must set that flag for the crop to be applied.
     */
    public static int setCropSrc(MediaClip clip, Rect rect) {
        synchronized (clip.lock) {
            clip.pendingCropSrc = new Rect(rect);
            LELogcat.Log(2, "VESequenceLite", "cropSrc index: " + clip.zIndex + ", rect: " + rect);
        }
        return 0;
    }

    /**
     * Keeps the caller's RectF reference as the pending display crop, so later changes to that
     * object before commit are also seen. Always returns 0.
     */
    public static int setCrop(MediaClip clip, RectF rect) {
        synchronized (clip.lock) {
            clip.displayRectF = rect;
            LELogcat.Log(1, "VESequenceLite", "crop index: " + clip.zIndex + ", rect: " + rect);
        }
        return 0;
    }

    /**
     * Sets pending scale to 1 and a new no-argument Point2F as pending translation, so the next
     * commit replaces the committed scale and offset; crops are left as they are.
     */
    public static int resetClipEdit(MediaClip clip) {
        synchronized (clip.lock) {
            clip.pendingScale = 1.0f;
            clip.pendingTranslation = new Point2F();
            LELogcat.Log(1, "VESequenceLite", "resetEdit index: " + clip.zIndex);
        }
        return 0;
    }

    /**
     * Validates a composer request per action mode and returns -100 when arrays are missing or
     * their lengths differ; modes other than 1, 4, 8 and 16 pass through and change nothing.
     * Entries are keyed as nodePath + "%%%" + tag, with " " used as the tag when tags is null and
     * 1.0 as the value when updateNodeValues is null: path "a" with tag "b" gives key "a%%%b".
     */
    public static int applyComposerParam(ComposerFilterParam param, EffectParamCache cache) {
        if ((param.actionMode == 1 ||
                param.actionMode == 4) &&
                (param.nodePaths == null ||
                        param.tags == null ||
                        param.nodePaths.length != param.tags.length)) {
            LELogcat.Log(4, "VEComposerFilterParam", "isValid, " + "action: " + param.actionMode + ", param invalid");
            return -100;
        }

        if (param.actionMode == 8 &&
                (param.nodePaths == null)) {
            LELogcat.Log(4, "VEComposerFilterParam", "isValid, " + "action: " + param.actionMode + ", param invalid");
            return -100;
        }

        if (param.actionMode == 16 &&
                (param.nodePaths == null || param.updateNodeValues == null || param.nodePaths.length != param.updateNodeValues.length)) {
            LELogcat.Log(4, "VEComposerFilterParam", "isValid, " + "action: " + param.actionMode + ", param invalid");
            return -100;
        }

        Map<String, Float> composerInfo = new ConcurrentHashMap<>();

        int i;
        switch (param.actionMode) {
            // Mode 4 merges into the stored map when there is one, changing that map in place
            // before wrapping it in a new entry.
            case 4:
                if (cache.contains("composer info") && cache.get("composer info").value.mapValue != null) {
                    composerInfo = cache.get("composer info").value.mapValue;
                }
                for (i = 0; i < param.nodePaths.length; i++) {
                    composerInfo.put(param.nodePaths[i] + "%%%" + (param.tags != null ? param.tags[i] : " "),
                            param.updateNodeValues != null ? param.updateNodeValues[i] : 1.0f);
                }
                StickerParamValue value = new StickerParamValue(composerInfo);
                cache.put("composer info", new StickerParamEntry(value));
                break;
            // Mode 1 starts from an empty map, so the stored entry afterwards holds only the nodes
            // in this request.
            case 1:
                for (i = 0; i < param.nodePaths.length; i++) {
                    composerInfo.put(param.nodePaths[i] + "%%%" + (param.tags != null ? param.tags[i] : " "),
                            param.updateNodeValues != null ? param.updateNodeValues[i] : 1.0f);
                }
                StickerParamValue param2 = new StickerParamValue(composerInfo);
                cache.put("composer info", new StickerParamEntry(param2));
                break;
            // Mode 8 removes keys and does nothing when no map is stored yet; it still returns 0.
            case 8:
                if (cache.contains("composer info") && cache.get("composer info").value.mapValue != null) {
                    composerInfo = cache.get("composer info").value.mapValue;
                    for (i = 0; i < param.nodePaths.length; i++) {
                        composerInfo.remove(param.nodePaths[i] + "%%%" + (param.tags != null ? param.tags[i] : " "));
                    }
                    StickerParamValue param3 = new StickerParamValue(composerInfo);
                    cache.put("composer info", new StickerParamEntry(param3));
                }
                break;
            // Mode 16 updates or adds keys only in an existing map; with no stored map nothing is
            // saved and 0 is returned.
            case 16:
                if (cache.contains("composer info") && cache.get("composer info").value.mapValue != null) {
                    composerInfo = cache.get("composer info").value.mapValue;
                    for (i = 0; i < param.nodePaths.length; i++) {
                        composerInfo.put(param.nodePaths[i] + "%%%" + (param.tags != null ? param.tags[i] : " "),
                                param.updateNodeValues != null ? param.updateNodeValues[i] : 1.0f);
                    }
                    StickerParamValue param4 = new StickerParamValue(composerInfo);
                    cache.put("composer info", new StickerParamEntry(param4));
                }
                break;
        }
        return 0;
    }

    /**
     * Reports reordered frames by reading the first video track's sample times in decode order: if
     * any of the next ten samples has an earlier time than the one before it, presentation order
     * differs from decode order. Times 0, 66,000 and 33,000 trip the check at the third sample. A
     * file that cannot be opened returns false after releasing the extractor and source holder.
     */
    public static boolean hasBFrames(MediaClip clip) {
        MediaExtractor mExtractor = new MediaExtractor();
        MediaSourceHolder holder = new MediaSourceHolder(clip.path);
        try {
            mExtractor.setDataSource(holder.getDataSource());
        } catch (Exception e) {
            e.printStackTrace();
            mExtractor.release();
            holder.release();
            LELogcat.Log(4, "VESequenceLite", "extratorFile " + e.getMessage());
            return false;
        }
        int tIndex = VEUtilsLite.findTrackByMime(mExtractor, "video/");
        mExtractor.selectTrack(tIndex);
        long lastPts = mExtractor.getSampleTime();
        boolean hasBFrames = false;

        for (int i = 0; i < 10; i++) {
            mExtractor.advance();
            //the sample time is read once without using it
            mExtractor.getSampleTime();
            if (lastPts > mExtractor.getSampleTime()) {
                hasBFrames = true;
                break;
            }
            lastPts = mExtractor.getSampleTime();
        }
        // Both the extractor and the source holder are released on the normal path as well as in
        // the error branch.
        mExtractor.release();
        holder.release();

        return hasBFrames;
    }

    /**
     * Places the clip in normalized preview space, where (0, 0) is the top-left and (1, 1) the
     * bottom-right. A translation of 0 maps to centre 0.5, a scale of 1 fills the preview width,
     * and the height follows from the two aspect ratios. Preview 720x1280 with a 1920x1080 clip at
     * scale 1 gives height 0.5625 / 1.7778 = 0.3164, so the rect runs from (0, 0.3418) to (1,
     * 0.6582). A negative scale argument means the pending or committed scale.
     */
    private RectF getClipWorldRect(MediaClip clip, float scale) {
        if (scale < 0) {
            scale = clip.pendingScale > 0 ? clip.pendingScale : clip.scale;
        }
        Point2F tranlation = clip.pendingTranslation == null ? clip.translation : clip.pendingTranslation;
        float clipWdHRatio = (float) clip.getOrientedWidth() * 1.0f / (float) clip.getOrientedHeight();
        float previewWdHRatio = previewResolution.mWidth * 1.0f / previewResolution.mHeight;
        float normalizedX = tranlation.x / 2 + 0.5f;
        float normalizeY = tranlation.y / 2 + 0.5f;
        float worldWidth = scale;
        float worldHeight = scale * previewWdHRatio / clipWdHRatio;
        RectF clipWorldRect = new RectF(
                normalizedX - worldWidth / 2,
                normalizeY - worldHeight / 2,
                normalizedX + worldWidth / 2,
                normalizeY + worldHeight / 2
        );
        LELogcat.Log(1, "VESequenceLite", "getClipWorldRect" + ": " + clipWorldRect);
        return clipWorldRect;
    }

    /**
     * Converts a preview-pixel rect to the same normalized space, so on a 720x1280 preview the
     * point (360, 640) becomes (0.5, 0.5).
     */
    private RectF getWorldRect(RectF rect) {
        float x = rect.left / previewResolution.mWidth;
        float y = rect.top / previewResolution.mHeight;
        float w = rect.width() / previewResolution.mWidth;
        float h = rect.height() / previewResolution.mHeight;
        RectF worldRect = new RectF(x, y, x + w, y + h);
        LELogcat.Log(1, "VESequenceLite", "getWorldRect: " + worldRect);
        return worldRect;
    }

    /**
     * Adds a pixel drag to the pending offset, where a full preview width or height spans 2 offset
     * units: on a 720-wide preview a drag of 180 px adds 0.5. It starts from the committed
     * translation when nothing is pending.
     */
    private int translateClip(MediaClip clip, float x, float y) {
        synchronized (clip.lock) {
            Point2F oldOffset = clip.pendingTranslation == null ? clip.translation : clip.pendingTranslation;
            float offsetX = x / previewResolution.mWidth * 2;
            float offsetY = y / previewResolution.mHeight * 2;
            float newOffsetX = oldOffset.x + offsetX;
            float newOffsetY = oldOffset.y + offsetY;
            clip.pendingTranslation = new Point2F(newOffsetX, newOffsetY);
            LELogcat.Log(1, "VESequenceLite", "translate"
                    + " index: " + clip.zIndex
                    + ", diff: (" + x + "," + y + ")"
                    + " ,oldOffset: (" + oldOffset.x + "," + oldOffset.y + ")"
                    + ", offsetDiff: (" + offsetX + "," + offsetY + ")"
                    + ", newOffset: (" + clip.pendingTranslation.x + "," + clip.pendingTranslation.y + ")");
        }
        return 0;
    }

    /**
     * Zooms by scaleDiff around a preview-pixel anchor so the anchor stays still: the centre c =
     * offset / 2 + 0.5 moves to anchor - (anchor - c) * scaleDiff. With offset 0, anchor x 0 and
     * scaleDiff 2 the centre moves from 0.5 to 1 and the offset grows by 1, while a clip of scale
     * 1 becomes scale 2 and its left edge stays at 0.
     */
    private int scaleClip(MediaClip clip, float scaleDiff, float anchorX, float anchorY) {
        synchronized (clip.lock) {
            float oldScale = clip.pendingScale > 0 ? clip.pendingScale : clip.scale;
            Point2F oldOffset = clip.pendingTranslation == null ? clip.translation : clip.pendingTranslation;
            float anchorRatioX = anchorX / previewResolution.mWidth;
            float anchorRatioY = anchorY / previewResolution.mHeight;
            float centerX = oldOffset.x / 2 + 0.5f;
            float centerY = oldOffset.y / 2 + 0.5f;
            float offsetX = ((anchorRatioX - (anchorRatioX - centerX) * scaleDiff) - centerX) * 2;
            float offsetY = ((anchorRatioY - (anchorRatioY - centerY) * scaleDiff) - centerY) * 2;
            clip.pendingScale = oldScale * scaleDiff;
            float newOffsetX = oldOffset.x + offsetX;
            float newOffsetY = oldOffset.y + offsetY;
            clip.pendingTranslation = new Point2F(newOffsetX, newOffsetY);
            LELogcat.Log(1, "VESequenceLite", "scale"
                    + " index: " + clip.zIndex
                    + ", anchor: (" + anchorX + "," + anchorY + ")"
                    + ", oldScale: " + oldScale + ", scaleDiff: " + scaleDiff + ", newScale: " + clip.pendingScale
                    + ", oldOffset: (" + oldOffset.x + "," + oldOffset.y + ")"
                    + ", offsetDiff: (" + offsetX + "," + offsetY + ")"
                    + ", newOffset: (" + clip.pendingTranslation.x + "," + clip.pendingTranslation.y + ")");
        }
        return 0;
    }

    /**
     * Uses the half-open interval [startTime, endTime) and returns the first match in track order,
     * then clip order, so a clip ending exactly at currentTime is not returned.
     */
    public final synchronized MediaClip findVideoClipByTime(long currentTime) {
        for (Track each : videoTracks) {
            for (MediaClip clip : each.clips) {
                long itemStartTime = clip.startTime;
                long itemEndTime = clip.endTime;
                if (itemStartTime <= currentTime && currentTime < itemEndTime) {
                    return clip;
                }
            }
        }
        LELogcat.Log(3, "VESequenceLite", "findVideoClipByTime failed! currentTime: " + currentTime);
        return null;
    }

    /**
     * Every audio clip playing at currentTime, in track order; uses the same half-open interval
     * [startTime, endTime) as findVideoClipByTime. Empty when none.
     */
    public final synchronized ArrayList<MediaClip> findAudioClipsByTime(long currentTime) {
        ArrayList<MediaClip> found = new ArrayList<>();
        for (Track each : audioTracks) {
            for (MediaClip clip : each.clips) {
                if (clip.startTime <= currentTime && currentTime < clip.endTime) {
                    found.add(clip);
                }
            }
        }
        return found;
    }

    /**
     * The index is a position inside one track: the first video track holding more than index
     * clips supplies the result, so the same index can hit different tracks as clips change.
     * Callers must pass a non-negative index, since a negative one passes the size test and
     * reaches List.get.
     */
    public final synchronized MediaClip findVideoClipByIndex(int index) {
        for (Track each : videoTracks) {
            if (each.clips.size() > index) {
                return each.clips.get(index);
            }
        }
        LELogcat.Log(3, "VESequenceLite", "findVideoClipByIndex failed! index: " + index);
        return null;
    }

    /**
     * Looks trackIndex up among the audio tracks (type 1) and writes speed into each clip under
     * that clip's speedLock, then records it on the track's volume field, which replaceTrack later
     * carries over. Returns -100 when no such audio track exists.
     */
    public final int setTrackSpeed(int trackIndex, float speed) {
        Track searchTrack = getTrack(trackIndex, 1);
        if (searchTrack == null) {
            return -100;
        }
        for (int i = 0; i < searchTrack.clips.size(); i++) {
            MediaClip originalClip = searchTrack.clips.get(i);
            synchronized (originalClip.speedLock) {
                originalClip.speed = speed;
            }
        }
        searchTrack.volume = speed;
        return 0;
    }

    /**
     * Retimes the span between start_time and end_time (milliseconds) by speed and returns the new
     * slow-motion id, or the negative error of the first failed retime. The cache records the
     * track index and type, and applySpeedToTrack adds the tracks as they were before the change.
     * The tracks are replaced at once; the cache is stored in filterSets only after both retimes
     * succeed.
     */
    public final int addSlowMotion(int trackIndex, int trackType, int start_time, int end_time, float speed) {
        int ret;
        int slowMote_id = filterSetIdCounter.get();
        EffectParamCache cache = new EffectParamCache(slowMote_id);
        {
            StickerParamValue v = new StickerParamValue(trackIndex);
            cache.put("track_index", new StickerParamEntry(v));
        }
        {
            cache.put("track_type", new StickerParamEntry(new StickerParamValue(trackType)));
        }

        filterSetIdCounter.set(slowMote_id + 1);

        //the audio track follows the main video track
        if (trackIndex == 0 && trackType == 0 && audioTrackIndex != -1) {
            // The audio retime uses audio track index 0, which matches video track 0 because
            // setupTimeline puts the main audio on index 0.
            ret = applySpeedToTrack(trackIndex, 1, start_time, end_time, speed, cache);
            if (ret < 0) {
                LELogcat.Log(4, "VESequenceLite", "add audio SlowMotion Internal failed!");
                return ret;
            }
        }

        ret = applySpeedToTrack(trackIndex, trackType, start_time, end_time, speed, cache);
        if (ret < 0) {
            LELogcat.Log(4, "VESequenceLite", "add video SlowMotion Internal failed!");
            return ret;
        }

        // Microseconds in int arithmetic, so spans up to about 2,147 seconds fit. For 1000 to 3000
        // ms at speed 2, duration is 2,000,000 and new_duration 1,000,000, so a set slowMotionEnd
        // moves 1,000,000 earlier; at speed 0.5 new_duration is 4,000,000 and it moves 2,000,000
        // later.
        int duration = (end_time - start_time) * 1000;
        int new_duration = (int) ((float) (duration) / speed);
        if (speed > 1.0f) {
            long startTime = slowMotionStart > 0 ? slowMotionStart : rangeStartTime;
            // Without a slow-motion end, speeding up keeps the smaller of the new maximum length
            // and the current range end.
            long endTime = slowMotionEnd > 0 ? slowMotionEnd - (duration - new_duration) : Math.min(getMaxDuration(), rangeEndTime);
            setTimeRange(startTime, endTime);
        } else {
            long startTime = slowMotionStart > 0 ? slowMotionStart : rangeStartTime;
            // Slowing down takes the larger of the two, but setTimeRange then caps the end at the
            // new maximum length.
            long endTime = slowMotionEnd > 0 ? slowMotionEnd + (new_duration - duration) : Math.max(getMaxDuration(), rangeEndTime);
            setTimeRange(startTime, endTime);
        }
        filterSets.put(slowMote_id, cache);
        LELogcat.Log(4, "VESequenceLite", "add slow motion success!" + rangeEndTime);
        return slowMote_id;
    }

    /**
     * Puts back the tracks that addSlowMotion saved in the cache, which are the tracks as they
     * were before the retime, then resets the range end to the smaller of the maximum length and
     * the current end (and slowMotionEnd when set). Returns -100 for an unknown id; the cache is
     * dropped on success.
     */
    public final int commitSlowMotion(int slowMote_id) {
        EffectParamCache cache = filterSets.get(slowMote_id);
        if (cache == null) {
            return -100;
        }
        StickerParamEntry aEntry = cache.get("audio_track");
        Track aTrack = aEntry != null ? (Track) aEntry.value.objectValue : null;
        StickerParamEntry vEntry = cache.get("video_track");
        Track vTrack = vEntry != null ? (Track) vEntry.value.objectValue : null;
        StickerParamEntry indexEntry = cache.get("track_index");
        // A cache without a track index falls back to video track 0.
        int trackIndex = indexEntry != null ? indexEntry.value.intValue : 0;
        if (aTrack != null)
            replaceTrack(this, audioTrackIndex, 1, aTrack);
        if (vTrack != null)
            replaceTrack(this, trackIndex, 0, vTrack);

        long endTime = Math.min(getMaxDuration(), rangeEndTime);
        if (slowMotionEnd > 0) {
            endTime = Math.min(slowMotionEnd, endTime);
        }
        setTimeRange(rangeStartTime, endTime);
        filterSets.remove(slowMote_id);
        return 0;
    }

    //rebuilds the track with the part between start_time and end_time retimed by speed
    private int applySpeedToTrack(int trackIndex, int trackType, int start_time, int end_time, float speed, EffectParamCache cache) {
        // Range bounds converted from milliseconds to microseconds, the unit of clip times.
        long deltaStartTime = start_time * 1000;
        long deltaEndTime = end_time * 1000;

        Track searchTrack = getTrack(trackIndex, trackType);

        if (searchTrack == null) {
            return -100;
        }

        // The untouched track object is saved for commitSlowMotion before the rebuilt copy
        // replaces it.
        cache.put(trackType == 1 ? "audio_track" : "video_track", new StickerParamEntry(new StickerParamValue(searchTrack)));
        Track target = new Track();
        target.trackType = trackType == 1 ? TrackType.TETrackType_Audio : TrackType.TETrackType_Video;
        target.trackIndex = searchTrack.trackIndex;
        target.volume = searchTrack.volume;

        // Running timeline position: the rebuilt clips are laid end to end from 0, so gaps in the
        // original track are closed.
        long clipStart = 0;
        for (int i = 0; i < searchTrack.clips.size(); i++) {
            MediaClip originalClip = searchTrack.clips.get(i);

            // A clip takes part when it starts strictly inside the range or covers its start;
            // clips that end before the range or start at or after its end are only shifted.
            boolean startsInRange = originalClip.startTime > deltaStartTime && originalClip.startTime < deltaEndTime;
            boolean coversStart = originalClip.startTime <= deltaStartTime && originalClip.endTime > deltaStartTime;
            if (startsInRange || coversStart) {
                long endTime;
                long cutPts;
                // A clip starting inside the range is retimed from its start up to the range end
                // or its own end, whichever comes first, and its speed (volume) is multiplied by
                // speed. pts is derived as length * speed + trim-in, the source position where
                // this piece stops.
                if (originalClip.startTime > deltaStartTime) {
                    MediaClip clip = originalClip.copy();
                    clip.volume *= speed;
                    clip.endTime = (long) ((Math.min(originalClip.endTime, deltaEndTime) - originalClip.startTime) / speed + clipStart);
                    clip.startTime = clipStart;
                    clip.startOffset = clip.endTime - clip.startTime;
                    clip.pts = (long) (clip.startOffset * clip.volume + clip.trimmedDuration);
                    clipStart = clip.endTime;
                    endTime = clip.pts;
                    target.clips.add(clip);
                } else {
                    MediaClip clip = originalClip.copy();
                    // A head piece is split off only when the clip starts before the range start;
                    // otherwise the retimed piece begins at the clip's own trim-in.
                    if (clip.startTime != deltaStartTime) {
                        clip.endTime = deltaStartTime;
                        clip.startTime = originalClip.startTime;
                        clip.startOffset = clip.endTime - clip.startTime;
                        clip.pts = (long) (clip.startOffset * clip.volume + clip.trimmedDuration);
                        clipStart = clip.endTime;
                        cutPts = clip.pts;
                        target.clips.add(clip);
                    } else {
                        cutPts = originalClip.trimmedDuration;
                    }

                    MediaClip effectClip = originalClip.copy();
                    effectClip.volume *= speed;
                    effectClip.endTime = (long) ((Math.min(originalClip.endTime, deltaEndTime) - clipStart) / speed + deltaStartTime);
                    effectClip.startTime = clipStart;
                    effectClip.startOffset = effectClip.endTime - effectClip.startTime;
                    effectClip.trimmedDuration = cutPts;
                    effectClip.pts = (long) (effectClip.startOffset * effectClip.volume + effectClip.trimmedDuration);
                    clipStart = effectClip.endTime;

                    endTime = effectClip.pts;
                    target.clips.add(effectClip);
                }
                // When the range ends inside the clip, a tail piece at the original speed resumes
                // the source at the retimed piece's pts; in the example it runs
                // 2,000,000..3,000,000 with trim-in 3,000,000 and pts 4,000,000, so the track
                // shrinks from 4 s to 3 s.
                if (deltaEndTime < originalClip.endTime) {
                    MediaClip clip = originalClip.copy();
                    clip.startTime = clipStart;
                    clip.endTime = originalClip.endTime - deltaEndTime + clipStart;
                    clip.startOffset = clip.endTime - clip.startTime;
                    clip.trimmedDuration = endTime;
                    clip.pts = (long) (clip.startOffset * clip.volume + clip.trimmedDuration);
                    clipStart = clip.endTime;
                    target.clips.add(clip);
                }
            } else {
                // Clips outside the range keep their length (startOffset) and are only moved to
                // the running position.
                MediaClip clip = originalClip.copy();
                clip.endTime = originalClip.startOffset + clipStart;
                clip.startTime = clipStart;
                clipStart = clip.endTime;
                target.clips.add(clip);
            }
        }
        // The duration must be refreshed before the swap so getMaxDuration sees the new length; a
        // trackIndex of 0 or more is returned as success.
        target.updateDuration();
        replaceTrack(this, trackIndex, trackType, target);
        return trackIndex;
    }

    /**
     * Converts the pending or committed offset back to preview pixels; offset (0, 0) on a 720x1280
     * preview gives (360, 640). Returns null when no clip has that index.
     */
    private Point2F getClipCenter(int clipIndex) {
        Point2F centerPoint;
        MediaClip clip = findVideoClipByIndex(clipIndex);
        if (clip == null) {
            LELogcat.Log(3, "VESequenceLite", clipIndex + " clip doesn't exist!");
            return null;
        }
        synchronized (clip.lock) {
            Point2F tranlation = clip.pendingTranslation == null ? clip.translation : clip.pendingTranslation;
            float clipCenterX = (tranlation.x / 2 + 0.5f) * previewResolution.mWidth;
            float clipCenterY = (tranlation.y / 2 + 0.5f) * previewResolution.mHeight;
            centerPoint = new Point2F(clipCenterX, clipCenterY);
        }
        return centerPoint;
    }

    /**
     * Returns the clip's displacement from the centre in a canvas of the given size: a translation
     * of 0.5 at width 1080 gives 270 px.
     */
    public final Point2F getClipOffset(int clipIndex, int width, int height) {
        MediaClip clip = findVideoClipByIndex(clipIndex);
        if (clip == null) {
            LELogcat.Log(3, "VESequenceLite", clipIndex + " clip doesn't exist!");
            return null;
        }
        Point2F offset;
        synchronized (clip.lock) {
            Point2F tranlation = clip.pendingTranslation == null ? clip.translation : clip.pendingTranslation;
            float offsetX = tranlation.x / 2 * width;
            float offsetY = tranlation.y / 2 * height;
            offset = new Point2F(offsetX, offsetY);
        }
        return offset;
    }

    /**
     * Returns the pending scale when one is set (above 0), else the committed one, and 0 when the
     * clip is missing.
     */
    public final float getClipScale(int clipIndex) {
        MediaClip clip = findVideoClipByIndex(clipIndex);
        if (clip == null) {
            LELogcat.Log(3, "VESequenceLite", clipIndex + " clip doesn't exist!");
            return 0;
        }
        synchronized (clip.lock) {
            return clip.pendingScale > 0 ? clip.pendingScale : clip.scale;
        }
    }

    /**
     * Maps a crop given in preview pixels into the clip's pixel space, then rotates it back by 360
     * - rotationDegrees using the source size. Edges that match the clip's edges snap to 0 or the
     * full size to avoid float drift. Preview 720x1280, clip 1080x1920 at scale 1 and offset 0
     * fills (0, 0, 1, 1), so crop (180, 320, 540, 960) becomes (270, 480, 810, 1440). NaN or
     * infinite results, such as from a zero-size clip, return null.
     */
    public final RectF getClipCropRect(int clipIndex, RectF clipRect) {
        MediaClip clip = findVideoClipByIndex(clipIndex);
        if (clip == null) {
            LELogcat.Log(3, "VESequenceLite", clipIndex + " clip doesn't exist!");
            return null;
        }
        synchronized (clip.lock) {
            RectF clipWorldRect = getClipWorldRect(clip, -1);
            RectF cropWorldRect = getWorldRect(clipRect);

            int clipWidth = clip.getOrientedWidth();
            float clipWorldWidthRatio = clipWorldRect.width() / clipWidth;
            int clipHeight = clip.getOrientedHeight();
            float clipWorldHeightRatio = clipWorldRect.height() / clipHeight;

            float cropWorldRectLeft = GeometryKt.floatsEqual(cropWorldRect.left, clipWorldRect.left) ? 0 : (cropWorldRect.left - clipWorldRect.left) / clipWorldWidthRatio;
            float cropWorldRectTop = GeometryKt.floatsEqual(cropWorldRect.top, clipWorldRect.top) ? 0 : (cropWorldRect.top - clipWorldRect.top) / clipWorldHeightRatio;
            float cropWorldRectRight = GeometryKt.floatsEqual(cropWorldRect.right, clipWorldRect.right) ? clipWidth : (cropWorldRect.right - clipWorldRect.left) / clipWorldWidthRatio;
            float cropWorldRectBottom = GeometryKt.floatsEqual(cropWorldRect.bottom, clipWorldRect.bottom) ? clipHeight : (cropWorldRect.bottom - clipWorldRect.top) / clipWorldHeightRatio;
            if (Float.isNaN(cropWorldRectLeft)
                    || Float.isNaN(cropWorldRectTop)
                    || Float.isNaN(cropWorldRectRight)
                    || Float.isNaN(cropWorldRectBottom)
                    || Float.isInfinite(cropWorldRectLeft)
                    || Float.isInfinite(cropWorldRectTop)
                    || Float.isInfinite(cropWorldRectRight)
                    || Float.isInfinite(cropWorldRectBottom)) {
                LELogcat.Log(3, "VESequenceLite", "invalid cropRect"
                        + "! clipWorldRect: " + clipWorldRect
                        + ", clipWidth: " + clipWidth
                        + ", clipWorldWidthRatio: " + clipWorldWidthRatio
                        + ", clipHeight: " + clipHeight
                        + ", clipWorldHeightRatio: " + clipWorldHeightRatio
                );
                return null;
            }
            RectF cropRect = new RectF(cropWorldRectLeft, cropWorldRectTop, cropWorldRectRight, cropWorldRectBottom);
            GeometryKt.rotateRect(
                    cropRect,
                    360 - clip.rotationDegrees,
                    clip.sourceWidth,
                    clip.sourceHeight);
            LELogcat.Log(1, "VESequenceLite", "getClipCropRect" + ": " + cropRect);
            return cropRect;
        }
    }

    /**
     * Gives, in preview pixels, how far each crop edge lies from the matching edge of the clip as
     * placed at clipWorldScale: positive left and top and negative right and bottom mean the crop
     * sits inside. A negative scale uses the clip's current scale.
     */
    public final RectF getClipCropRectDiff(int clipIndex, RectF clipRect, float clipWorldScale) {
        MediaClip clip = findVideoClipByIndex(clipIndex);
        if (clip == null) {
            LELogcat.Log(3, "VESequenceLite", clipIndex + " clip doesn't exist!");
            return null;
        }
        synchronized (clip.lock) {
            RectF clipWorldRect = getClipWorldRect(clip, clipWorldScale);
            RectF cropWorldRect = getWorldRect(clipRect);
            float left = (cropWorldRect.left - clipWorldRect.left) * previewResolution.mWidth;
            float top = (cropWorldRect.top - clipWorldRect.top) * previewResolution.mHeight;
            float right = (cropWorldRect.right - clipWorldRect.right) * previewResolution.mWidth;
            float bottom = (cropWorldRect.bottom - clipWorldRect.bottom) * previewResolution.mHeight;
            RectF ret = new RectF(left, top, right, bottom);
            LELogcat.Log(1, "VESequenceLite", "getClipCropRectDiff" + ": " + ret);
            return ret;
        }
    }

    /**
     * Attaches a filter cache to video track 0 and to either all its clips (negative clipIndex) or
     * the clip found by findVideoClipByIndex, marking those clips selected so the change is picked
     * up. The cache is registered under its cacheType, which is also the return value; -100 is
     * returned before anything is registered when the track or clip is missing.
     */
    public final int addFilter(EffectParamCache newFilterSet, int clipIndex) {
        Track searchTrack = getTrack(0, 0);
        if (searchTrack == null) {
            return -100;
        }
        if (clipIndex < 0) {
            //add filter to all clips
            synchronized (this) {
                for (MediaClip cur : searchTrack.clips) {
                    cur.effects.add(newFilterSet);
                    cur.selected = true;
                }
            }

            LELogcat.Log(2, "VESequenceLite", "insert filter to all clips");
        } else {
            //add filter to the specified clip
            MediaClip appliedClip = findVideoClipByIndex(clipIndex);
            if (appliedClip == null) {
                LELogcat.Log(4, "VESequenceLite", "index " + clipIndex + " doesn't exist");
                return -100;
            }
            appliedClip.effects.add(newFilterSet);
            appliedClip.selected = true;
            LELogcat.Log(2, "VESequenceLite", "insert filter to clip index: " + clipIndex);
        }
        searchTrack.filters.add(newFilterSet);
        filterSets.put(newFilterSet.cacheType, newFilterSet);
        return newFilterSet.cacheType;
    }

    /**
     * Removes each listed set from every video track and every clip, marks every video clip
     * selected whether or not it held the set, then drops the id. An id that is not registered
     * still runs the loop and always ends with 0.
     */
    public final int removeFilterSets(int[] removedSets) {
        if (filterSets != null) {
            for (int i = 0; i < removedSets.length; i++) {
                int setId = removedSets[i];
                EffectParamCache removedSet = filterSets.get(setId);

                synchronized (this) {
                    for (Track eachTrack : videoTracks) {
                        eachTrack.filters.remove(removedSet);
                        for (MediaClip each : eachTrack.clips) {
                            each.effects.remove(removedSet);
                            each.selected = true;
                        }
                    }
                }
                filterSets.remove(setId);
            }
        }

        return 0;
    }

    /**
     * Stores one float under fieldName and marks the clips using the set as changed; returns -1
     * for an unknown id.
     */
    public final int setFilterFloat(int filterSetId, String fieldName, float value) {
        if (filterSets == null) {
            return -1;
        }
        EffectParamCache set = filterSets.get(filterSetId);
        if (set == null) {
            return -1;
        }
        StickerParamValue param = new StickerParamValue(value);
        set.put(fieldName, new StickerParamEntry(param));
        markFilterDirty(set);
        return 0;
    }

    /**
     * Array form of setFilterFloat; an unknown id returns -100 here instead of -1.
     */
    public final int setFilterFloats(int filterSetId, String fieldName, float[] value) {
        if (filterSets != null) {
            EffectParamCache set = filterSets.get(filterSetId);
            if (set == null) {
                LELogcat.Log(4, "VESequenceLite", "setFilterParam name faild! invalid param!");
                return -100;
            }
            StickerParamValue param = new StickerParamValue(value);
            set.put(fieldName, new StickerParamEntry(param));
            markFilterDirty(set);
        }

        return 0;
    }

    /**
     * Sets selected only on video clips whose effect list holds this set, so applyPendingEdits and
     * the render side see the change.
     */
    public final synchronized void markFilterDirty(EffectParamCache filterSet) {
        for (Track eachTrack : videoTracks) {
            for (MediaClip each : eachTrack.clips) {
                if (each.effects.contains(filterSet)) {
                    each.selected = true;
                }
            }
        }
    }

    /**
     * Puts the clip on a new track whose index is one above the highest in its group, so it never
     * collides with existing clips.
     */
    public final synchronized boolean insertClip(MediaClip clip) {
        int trackType = clip.clipType == ClipType.AUDIO ? TrackType.TETrackType_Audio : TrackType.TETrackType_Video;
        List<Track> trackGroup = trackType == TrackType.TETrackType_Audio ? audioTracks : videoTracks;
        return insertClipAtTrack(this, clip, maxTrackIndex(trackGroup) + 1);
    }

    /**
     * The per-clip size is used only when useClipResolution is set; otherwise every clip shares
     * outputResolution.
     */
    public final VEResolution getClipResolution(MediaClip clip) {
        if (useClipResolution) {
            return clip.displayResolution;
        }
        return outputResolution;
    }

    /**
     * A new list holding the clip references of every audio track in list order, so adding to it
     * does not change the tracks.
     */
    public final synchronized List<MediaClip> getAudioClips() {
        ArrayList<MediaClip> clips = new ArrayList<>();
        for (Track track : audioTracks) {
            clips.addAll(track.clips);
        }
        return clips;
    }

    /**
     * Collects image, image-video and raw RGBA clips from all video tracks in track and clip
     * order.
     */
    public final synchronized ArrayList<MediaClip> getImageClips() {
        ArrayList<MediaClip> imageClips = new ArrayList<>();
        for (int i = 0; i < videoTracks.size(); i++) {
            Track track = videoTracks.get(i);
            for (int j = 0; j < track.clips.size(); j++) {
                MediaClip clip = track.clips.get(j);
                if (clip.clipType == ClipType.IMAGE || clip.clipType == ClipType.IMAGE_VIDEO || clip.clipType == ClipType.RAW_RGBA) {
                    imageClips.add(clip);
                }
            }
        }
        return imageClips;
    }

    /**
     * Scans only the audio tracks with the half-open interval [startTime, endTime) and skips the
     * placeholders created for image inputs.
     */
    public final synchronized ArrayList<MediaClip> getClipsAtTime(long time) {
        ArrayList<MediaClip> imageClips = new ArrayList<>();
        for (int i = 0; i < audioTracks.size(); i++) {
            Track track = audioTracks.get(i);
            for (int j = 0; j < track.clips.size(); j++) {
                MediaClip clip = track.clips.get(j);
                if (clip.startTime <= time && clip.endTime > time) {
                    if (!clip.path.equals("place holder")) {
                        imageClips.add(clip);
                    }
                }
            }
        }
        return imageClips;
    }

    /**
     * Refreshes each video clip's own sizes first, then sets outputResolution. A valid input
     * resolution is used directly or shrunk to the target's shorter side. Otherwise the first
     * video track decides: with one 1080x1920 clip the ratio is 1.777, the width becomes 576 and
     * the height 1024, and with no valid target this is fitted to baseResolution, giving 576x1024
     * before alignment.
     */
    public final void updateTargetResolution(int align) {
        for (Track each : videoTracks) {
            for (MediaClip clip : each.clips) {
                updateClipResolution(clip);
            }
        }
        if (inputResolution.isValid()) {
            if (targetResolution.isValid()) {
                VEResolution realTargetRes = fitResolution(targetResolution, inputResolution);
                outputResolution = ImageUtils.alignResolution(realTargetRes, align);
            } else {
                outputResolution = ImageUtils.alignResolution(inputResolution, align);
            }
            LELogcat.Log(3, "VESequenceLite", "clcTargetResolution: " + outputResolution);
        } else {
            float maxRatio = -1.0f;
            float realWidth = Float.MAX_VALUE;
            float realHeight = Float.MAX_VALUE;
            VEResolution realTargetRes = new VEResolution(-1, -1);
            VEResolution clcTargetRes = new VEResolution(-1, -1);

            if (!videoTracks.isEmpty()) {
                List<MediaClip> clips = videoTracks.get(0).clips;
                for (MediaClip clip : clips) {
                    float clipWidth = clip.getScaledWidth();
                    float clipHeight = clip.getScaledHeight();
                    // Width and height minimums are taken separately, so they can come from
                    // different clips, while maxRatio is the tallest height-to-width ratio seen.
                    realWidth = Math.min(clipWidth, realWidth);
                    realHeight = Math.min(clipHeight, realHeight);
                    maxRatio = Math.max(maxRatio, clipHeight / clipWidth);
                }

                float realWdHRatio = realHeight / realWidth;
                if (maxRatio < realWdHRatio) {
                    clcTargetRes.mHeight = baseResolution.mHeight;
                    clcTargetRes.mWidth = (int) (clcTargetRes.mHeight / maxRatio);
                } else if (maxRatio >= realWdHRatio) {
                    clcTargetRes.mWidth = baseResolution.mWidth;
                    clcTargetRes.mHeight = (int) (maxRatio * clcTargetRes.mWidth);
                }
                // With an invalid targetResolution fitResolution returns (-1, -1), which the next
                // check replaces with a fit against baseResolution.
                realTargetRes = fitResolution(targetResolution, clcTargetRes);
            }

            if (!realTargetRes.isValid() && clcTargetRes.isValid()) {
                realTargetRes = fitResolution(baseResolution, clcTargetRes);
            }
            // Last fallback when nothing produced a valid size, including when there is no video
            // track.
            if (!realTargetRes.isValid()) {
                realTargetRes = baseResolution;
            }
            outputResolution = ImageUtils.alignResolution(realTargetRes, align);
        }
    }

    /**
     * Shrinks the requested size, keeping its aspect, so its shorter side is no larger than that
     * of the target (or base) resolution: 1080x1920 against 576x1024 gives 576x1024 before
     * alignment.
     */
    public final void setCompileResolution(int width, int height) {
        VEResolution baseRes = targetResolution.isValid() ? targetResolution : baseResolution;
        VEResolution tChRes = new VEResolution(width, height);
        VEResolution realTargetRes = fitResolution(baseRes, tChRes);
        compileResolution = ImageUtils.alignResolution(realTargetRes, alignTo16 ? 16 : 4);
    }

    public final void setCompileResolutionDefault() {
        // Uses a portrait 16:9 shape from the output width: width 576 gives height (int)(576 * 16
        // / 9) = 1024.
        setCompileResolution(outputResolution.mWidth, (int) (outputResolution.mWidth * 16.0f / 9.0f));
    }

    /**
     * Changes the final object in place, so code holding a reference to previewResolution sees the
     * new size.
     */
    public final void setPreviewResolution(int width, int height) {
        previewResolution.mWidth = width;
        previewResolution.mHeight = height;
    }

    /**
     * -1 leaves a bound unchanged; the end is capped at getMaxDuration, while the start is stored
     * as given.
     */
    public final void setTimeRange(long startTime, long endTime) {
        if (startTime != -1) {
            this.rangeStartTime = startTime;
        }
        if (endTime != -1) {
            this.rangeEndTime = Math.min(endTime, getMaxDuration());
        }
    }

    public final void setInputResolution(int width, int height) {
        inputResolution.mWidth = width;
        inputResolution.mHeight = height;
        // Output size is recomputed right away using the current alignment choice.
        updateTargetResolution(alignTo16 ? 16 : 4);
    }

    /**
     * Prefers the clip's display size when useClipResolution is set and the index finds a clip,
     * then compileResolution, then outputResolution. The last two are returned as copies, while
     * the clip case returns the clip's own object.
     */
    public final VEResolution getDisplayResolution(int clipIndex) {
        VEResolution displayResolution = new VEResolution();
        if (clipIndex >= 0 && useClipResolution) {
            MediaClip clip = findVideoClipByIndex(clipIndex);
            if (clip != null)
                displayResolution = getClipResolution(clip);
        }
        if (displayResolution.isValid()) {
            return displayResolution;
        } else if (compileResolution.isValid()) {
            return new VEResolution(compileResolution.mWidth, compileResolution.mHeight);
        }
        return new VEResolution(outputResolution.mWidth, outputResolution.mHeight);
    }

    /**
     * Takes a time in milliseconds and clamps it into the range: with a range of 1,500,000 to
     * 9,000,000 µs, an input of 1000 becomes 1500 and 12000 becomes 9000.
     */
    public final long clampTime(long time) {
        long startTimeMs = rangeStartTime / 1000;
        long endTimeMs = rangeEndTime / 1000;
        if (time < startTimeMs) {
            time = startTimeMs;

        } else if (time > endTimeMs) {
            time = endTimeMs;
        }
        return time;
    }

    /**
     * Any video track with more than one clip counts as edited, as does a lone clip that is an
     * image or has a speed other than 1.
     */
    public final synchronized boolean hasEditedClips() {
        for (int j = 0; j < videoTracks.size(); j++) {
            Track track = videoTracks.get(j);
            if (track.clips.size() > 1) {
                return true;
            } else {
                for (int i = 0; i < track.clips.size(); i++) {
                    MediaClip clip = track.clips.get(i);
                    if (clip.clipType == ClipType.IMAGE || clip.volume != 1.0f) {
                        return true;
                    }
                }
            }
        }
        return false;
    }

    /**
     * Commits the pending crop, scale and offset of a selected clip under its lock and clears the
     * selected flag. Returns true only when the source crop changed; committing scale, offset or
     * display crop alone still returns false. Nothing happens when useClipResolution is off, and
     * the clip stays selected in that case.
     */
    public final boolean applyPendingEdits(MediaClip clip) {
        if (!useClipResolution) {
            return false;
        }
        boolean changed = false;
        if (clip.selected) {
            synchronized (clip.lock) {
                if (clip.pendingCropSrc != null) {
                    //apply crop source changes
                    clip.cropRect = clip.pendingCropSrc.isEmpty() ? null : clip.pendingCropSrc;
                    clip.pendingCropSrc = null;
                    changed = true;
                }
                if (clip.displayRectF != null) {
                    //apply crop changes
                    clip.scaleRect = clip.toNormalizedRect(clip.displayRectF);
                    clip.displayRectF = null;
                    // Sizes are recomputed after either crop changes, because the clip's scaled
                    // and oriented sizes are read from the crop fields.
                    updateClipResolution(clip);
                } else if (changed) {
                    updateClipResolution(clip);
                }

                // A pending scale of 0 or less means nothing is pending, which is why it is reset
                // to 0 after the commit.
                if (clip.pendingScale > 0) {
                    //apply scale changes
                    clip.scale = clip.pendingScale;
                    clip.pendingScale = 0;
                }
                if (clip.pendingTranslation != null) {
                    //apply translation changes
                    clip.translation = clip.pendingTranslation;
                    clip.pendingTranslation = null;
                }
                clip.selected = false;
            }
        }
        return changed;
    }

    /**
     * Returns the stored source size of the first clip of the first video track, or the
     * outputResolution object itself when there is none.
     */
    public final VEResolution getFirstClipResolution() {
        if (videoTracks.size() > 0 && videoTracks.get(0).clips.size() > 0) {
            MediaClip clip = videoTracks.get(0).clips.get(0);
            return new VEResolution(clip.sourceWidth, clip.sourceHeight);
        }

        return outputResolution;
    }

    /**
     * Empties tracks and caches but keeps resolutions, time range, track indices and id counters.
     */
    public final int clearAll() {
        videoTracks.clear();
        audioTracks.clear();
        filterSets.clear();
        transitionRanges.clear();
        return 0;
    }

    /**
     * Builds the timeline from the request: video inputs first, then audio inputs, then
     * transitions, and finally output size and time range. The first failing input returns its
     * error at once, leaving clips already inserted in place. Error codes: -104 when probing
     * fails, -1 for an unknown type or a refused insert, -205 for an unsupported type.
     */
    public final int setupTimeline(EditorParam param) {
        for (int i = 0; i < param.videoInfos.size(); ++i) {
            // Every video input gets a video clip and a companion audio clip, both aimed at track
            // 0, where appendClipToTrack only accepts a clip that starts at or after the previous
            // one ends, so later inputs need a seqIn past the earlier clips.
            MediaClip clip = new MediaClip();
            MediaClip audioClip = new MediaClip();

            MediaInfo info = param.videoInfos.get(i);
            VEMediaInfo fileInfo = probeMedia(info.mMediaPath);
            boolean success = false;

            if (fileInfo == null) {
                LELogcat.Log(4, "VESequenceLite", "media file get file info failed!!");
                LELogcat.Log(4, "VESequenceLite", "setupVideoClip failed!!! path: " + info.mMediaPath);
                return -104;
            }

            MediaType mediaInfoType = fileInfo.getMediaType();
            if (mediaInfoType == MediaType.TEClipType_Unknown) {
                LELogcat.Log(4, "VESequenceLite", " getMediaType failed!!! path = " + info.mMediaPath);
                fileInfo.release();
                LELogcat.Log(4, "VESequenceLite", "setupVideoClip failed!!! path: " + info.mMediaPath);
                return -1;
            }

            switch (mediaInfoType) {
                case TEClipType_Audio:
                case TEClipType_Video:
                case TEClipType_Audio_Video: {
                    long durationVideo = 0, audioDuration = 0;

                    // A file without a video codec yields no video clip; clip becomes null and
                    // insertClipAtTrack simply refuses it.
                    boolean validVideo = fileInfo.videoCodecName != null;
                    if (validVideo) {
                        clip.clipType = ClipType.VIDEO;
                        clip.codecName = fileInfo.videoCodecName;
                        // Probed values are stored in differently named fields: colorFormat in
                        // sourceIndex, fps in frameCount, sar in pixelAspect and videoBitrate in
                        // layerIndex, which canRemux reads.
                        clip.sourceIndex = fileInfo.colorFormat;
                        clip.sourceWidth = fileInfo.width;
                        clip.sourceHeight = fileInfo.height;
                        clip.frameCount = fileInfo.fps;
                        clip.pixelAspect = fileInfo.sar;

                        durationVideo = fileInfo.videoDuration * 1000L;
                        clip.layerIndex = fileInfo.videoBitrate;
                        clip.extraRotation = info.mRotate;
                        clip.rotationDegrees = fileInfo.rotation;
                        clip.cropRect = info.mSrcCropRect;
                        clip.scaleRect = info.mCropRect;
                        clip.scaleRect = clip.toNormalizedRect(info.mCropRect);
                        clip.scale = info.mScale;
                        clip.translation = info.mOffset;
                        // Example: trimIn 500, trimOut -1, a 10,000 ms video, seqIn and seqOut -1
                        // and speed 2 give trimmedDuration 500,000, pts 10,000,000, startTime 0
                        // and endTime 9,500,000 / 2 = 4,750,000.
                        clip.trimmedDuration = info.mTrimIn == -1 ? 0 : info.mTrimIn * 1000L;
                        clip.pts = info.mTrimOut == -1 && durationVideo > 0 ? durationVideo : info.mTrimOut * 1000L;
                        // The full file length is kept here so canCopyVideo can tell whether the
                        // clip or range cuts the file short.
                        clip.sourceOffset = durationVideo;
                        clip.startTime = info.mSeqIn == -1 ? 0 : info.mSeqIn * 1000L;
                        clip.endTime = info.mSeqOut == -1 ?
                                (long) ((clip.pts - clip.trimmedDuration) / info.mSpeed + clip.startTime) : info.mSeqOut * 1000L;
                        clip.path = info.mMediaPath;
                        clip.volume = info.mSpeed;
                        clip.startOffset = clip.endTime - clip.startTime;

                        LELogcat.Log(2, "VESequenceLite",
                                "setupVideoClip, duration=" + clip.startOffset
                                        + ", rotate=" + clip.extraRotation
                                        + ", res=(" + clip.sourceWidth + "x" + clip.sourceHeight + ")"
                                        + ", trim=(" + clip.trimmedDuration + ", " + clip.pts + ")"
                                        + ", seq=(" + clip.startTime + ", " + clip.endTime + ")"
                                        + ", path=" + clip.path);
                    } else {
                        clip = null;
                    }

                    if (fileInfo.audioCodecName != null) {
                        audioClip.codecName = fileInfo.audioCodecName;
                        audioClip.clipType = ClipType.AUDIO;
                        audioDuration = fileInfo.audioDuration * 1000L;
                        audioClip.trackIndex = fileInfo.sampleRate;
                        audioClip.flipMode = fileInfo.channelCount;
                        audioClip.trimmedDuration = info.mTrimIn == -1 ? 0 : info.mTrimIn * 1000L;
                        audioClip.pts = info.mTrimOut == -1 && audioDuration > 0 ? audioDuration : info.mTrimOut * 1000L;
                        audioClip.sourceOffset = audioDuration;
                        audioClip.startTime = info.mSeqIn == -1 ? 0 : info.mSeqIn * 1000L;
                        audioClip.endTime = info.mSeqOut == -1 ?
                                (long) ((audioClip.pts - audioClip.trimmedDuration) / info.mSpeed + audioClip.startTime) : info.mSeqOut * 1000L;
                        audioClip.path = info.mMediaPath;
                        audioClip.volume = info.mSpeed;
                        audioClip.startOffset = audioClip.endTime - audioClip.startTime;
                        audioClip.fadeMode = fileInfo.encoderDelay;
                        // A sequence longer than the audio lasts at this speed is cut: a 3000 ms
                        // track at speed 1 with a 5 s slot ends at startTime + 3,000,000 and its
                        // pts becomes trimmedDuration + 3,000,000.
                        if (audioClip.startOffset > (audioDuration / audioClip.volume) && audioDuration > 0) {
                            audioClip.endTime = audioClip.startTime + (int) (audioDuration / audioClip.volume);
                            audioClip.startOffset = audioClip.endTime - audioClip.startTime;
                            audioClip.pts = audioClip.trimmedDuration + (int) (audioClip.startOffset * audioClip.volume);
                        }

                        // When the file also has video, the audio is cut to the video clip's
                        // length, so 4,800,000 against 4,750,000 becomes 4,750,000.
                        if (durationVideo > 0 && audioClip.startOffset > 0) {
                            audioClip.startOffset = Math.min(clip.startOffset, audioClip.startOffset);
                            audioClip.endTime = audioClip.startTime + audioClip.startOffset;
                            audioClip.pts = audioClip.trimmedDuration + (int) (audioClip.startOffset * audioClip.volume);
                        }

                        LELogcat.Log(2, "VESequenceLite",
                                "setupAudioClip, duration=" + audioClip.startOffset
                                        + ", sampleRate=" + audioClip.trackIndex
                                        + ", channelCount=" + audioClip.flipMode
                                        + ", trim=(" + audioClip.trimmedDuration + ", " + audioClip.pts + ")"
                                        + ", seq=(" + audioClip.startTime + ", " + audioClip.endTime + ")"
                                        + ", path=" + audioClip.path);
                    } else {
                        audioClip = null;
                    }
                    // The non-short-circuit | runs both inserts even if the first fails, and
                    // success means at least one clip went in.
                    success = insertClipAtTrack(this, clip, 0) |
                            insertClipAtTrack(this, audioClip, 0);
                }
                break;
                // Image inputs also insert the placeholder audio clip filled by setupImageClip
                // onto audio track 0.
                case TEClipType_Image: {
                    clip.clipType = ClipType.IMAGE;
                    setupImageClip(info, clip, audioClip, fileInfo);
                    success = insertClipAtTrack(this, clip, 0) |
                            insertClipAtTrack(this, audioClip, 0);
                }
                break;
                case TEClipType_RAW_RGBA: {
                    clip.clipType = ClipType.RAW_RGBA;
                    setupImageClip(info, clip, audioClip, fileInfo);
                    success = insertClipAtTrack(this, clip, 0) |
                            insertClipAtTrack(this, audioClip, 0);
                }
                break;
                // For animated images the request's trimOut is filled from the animation length
                // when unset, which changes the caller's MediaInfo, and the rotation comes from
                // the same probe.
                case TEClipType_ImageVideo: {
                    clip.clipType = ClipType.IMAGE_VIDEO;
                    VEUtilsLite.VEFileInfo gifInfo = VEUtilsLite.getGifInfo(fileInfo.path);
                    if (gifInfo != null) {
                        if (info.mTrimOut < 0) {
                            info.mTrimOut = gifInfo.duration;
                        }
                        fileInfo.rotation = gifInfo.rotation;
                    }
                    setupImageClip(info, clip, audioClip, fileInfo);
                    success = insertClipAtTrack(this, clip, 0) |
                            insertClipAtTrack(this, audioClip, 0);
                }
                break;
                default: {
                    LELogcat.Log(4, "VESequenceLite", "invalid clip!!!");
                    fileInfo.release();
                    LELogcat.Log(4, "VESequenceLite", "setupVideoClip failed!!! path: " + info.mMediaPath);
                    return -205;
                }
            }

            // Released only after the clips are built, since setupImageClip reads the parsed image
            // info.
            fileInfo.release();
            if (!success) {
                LELogcat.Log(4, "VESequenceLite", "setupVideoClip failed!!! path: " + info.mMediaPath);
                return -1;
            }
        }

        // Each audio input goes on its own new audio track, so the end-only append rule never
        // compares audio inputs with each other.
        for (int i = 0; i < param.audioInfos.size(); ++i) {
            MediaClip clip = new MediaClip();

            MediaInfo info = param.audioInfos.get(i);

            VEMediaInfo fileInfo = probeMedia(info.mMediaPath);
            boolean success = false;

            if (fileInfo == null) {
                LELogcat.Log(4, "VESequenceLite", "media file get file info failed!!");
                LELogcat.Log(4, "VESequenceLite", "setupAudioClip failed!!! path: " + info.mMediaPath);
                return -104;
            }

            clip.codecName = fileInfo.audioCodecName;
            clip.clipType = ClipType.AUDIO;
            long audioDuration = fileInfo.audioDuration * 1000L;
            clip.trackIndex = fileInfo.sampleRate;
            clip.flipMode = fileInfo.channelCount;
            clip.trimmedDuration = info.mTrimIn == -1 ? 0 : info.mTrimIn * 1000L;
            clip.pts = info.mTrimOut == -1 && audioDuration > 0 ? audioDuration : info.mTrimOut * 1000L;
            clip.sourceOffset = audioDuration;
            clip.startTime = info.mSeqIn == -1 ? 0 : info.mSeqIn * 1000L;
            clip.endTime = info.mSeqOut == -1 ?
                    (long) (((clip.pts - clip.trimmedDuration) / info.mSpeed) + clip.startTime) : info.mSeqOut * 1000L;
            clip.path = info.mMediaPath;
            clip.volume = info.mSpeed;
            clip.startOffset = clip.endTime - clip.startTime;
            clip.fadeMode = fileInfo.encoderDelay;
            // Same clamp as for a video file's audio: the slot cannot outlast the audio at the
            // chosen speed.
            if (clip.startOffset > (audioDuration / clip.volume) && audioDuration > 0) {
                clip.endTime = clip.startTime + (int) (audioDuration / clip.volume);
                clip.startOffset = clip.endTime - clip.startTime;
                clip.pts = clip.trimmedDuration + (int) (clip.startOffset * clip.volume);
            }
            success = insertClipAtTrack(this, clip, maxTrackIndex(audioTracks) + 1);
            if (success) {
                fileInfo.release();
            } else {
                fileInfo.release();
                LELogcat.Log(4, "VESequenceLite", "setupAudioClip failed!!! path: " + info.mMediaPath);
                return -1;
            }
        }

        // Each extra path describes the transition for the gap after clip i on video track 0;
        // parsing stops at the shorter of the path count and the clip count minus one. A gap whose
        // entry is null gets no transition.
        if (param.extraPaths != null) {
            TransitionFilterParam[] transitions = new TransitionFilterParam[param.extraPaths.length];
            for (int i = 0; i < param.extraPaths.length; i++) {
                String extraParam = param.extraPaths[i];
                transitions[i] = new TransitionFilterParam(extraParam);
                LELogcat.Log(2, "VESequenceLite", "transitions: " + transitions[i].toString());
            }

            Track track = getTrack(0, 0);
            if (track != null) {

                int i = 0;
                ArrayList<Integer> positions = new ArrayList<>();
                while (i < track.clips.size() - 1) {
                    MediaClip clipA = track.clips.get(i);
                    MediaClip clipB = track.clips.get(i + 1);
                    if (transitions.length <= i) {
                        break;
                    }
                    if (transitions[i] != null) {
                        TransitionFilterParam transition = transitions[i];
                        FileRange range = new FileRange();
                        range.path = transition.transitionName;
                        range.length = transition.durationMs * 1000L;
                        // The range starts where clip A ends and runs for the transition length:
                        // an end of 4,000,000 with 500 ms gives offset 4,000,000 and position
                        // 4,500,000.
                        long offset = clipA.endTime;
                        long next = clipA.endTime + transition.durationMs * 1000L;
                        range.offset = offset;
                        range.position = next;
                        // Both neighbouring clips hold the same FileRange object, so a change
                        // through one is seen by the other.
                        clipA.keyframeStart = range;
                        clipB.keyframeEnd = range;
                        transitionRanges.put(i, range);

                        positions.add(i);
                    }
                    i++;
                }
                int[] positionArray = new int[positions.size()];
                for (int j = 0; j < positions.size(); j++) {
                    positionArray[j] = positions.get(j);
                }
            }
        }

        // Run after every clip is in place, since both the output size and the maximum length
        // depend on the full track contents.
        updateTargetResolution(alignTo16 ? 16 : 4);
        setTimeRange(0, getMaxDuration());
        // Index 0 is used because the first tracks created here always get index 0.
        videoTrackIndex = videoTracks.isEmpty() ? -1 : 0;
        audioTrackIndex = audioTracks.isEmpty() ? -1 : 0;
        return 0;
    }

    /**
     * Reorders video track 0 by a list of old positions and lays the clips end to end from 0 with
     * length pts - trimmedDuration, without the speed. Clips A (trim 0, pts 2,000,000) and B (trim
     * 1,000,000, pts 4,000,000) in order [1, 0] become B 0..3,000,000 and A 3,000,000..5,000,000.
     * A size mismatch returns -1, and a repeated index places the same clip twice.
     */
    public final synchronized int reorderClips(List<Integer> reorderClipsIndices) {
        Track searchTrack = getTrack(0, 0);
        if (reorderClipsIndices.size() != searchTrack.clips.size()) {
            LELogcat.Log(4, "VESequenceLite", "indices size not match track size");
            return -1;
        }

        long startTime = 0;
        List<MediaClip> newGroup = new ArrayList<>();
        for (int i = 0; i < reorderClipsIndices.size(); i++) {
            int index = reorderClipsIndices.get(i);
            MediaClip clip = searchTrack.clips.get(index);
            clip.zIndex = i;
            clip.startTime = startTime;
            clip.endTime = startTime + clip.pts - clip.trimmedDuration;
            startTime = clip.endTime;
            newGroup.add(searchTrack.clips.get(index));
        }
        searchTrack.clips.clear();
        searchTrack.clips.addAll(newGroup);
        return 0;
    }

    /**
     * Searches only the audio tracks; returns -1 when no audio track has this index.
     */
    public final synchronized int deleteTrack(int trackIndex) {
        List<Track> audioGroup = audioTracks;
        Track track = null;
        int res = 0;
        for (int i = 0; i < audioGroup.size(); i++) {
            Track each = audioGroup.get(i);
            if (each.trackIndex == trackIndex) {
                track = each;
                break;
            }
        }

        LELogcat.Log(1, "VESequenceLite", "deleteTrack:" + track + " size:" + audioGroup.size());
        if (track != null) {
            audioGroup.remove(track);
        } else {
            res = -1;
        }
        return res;
    }

    /**
     * Type 0 selects the video list and any other value the audio list, whereas replaceTrack
     * selects audio only for 1.
     */
    public final synchronized Track getTrack(int trackIndex, int trackType) {
        List<Track> trackGroup = trackType == 0 ? videoTracks : audioTracks;
        return findTrack(trackIndex, trackGroup);
    }

    /**
     * Returns the first track with a matching index, or null after a log line.
     */
    private synchronized Track findTrack(int trackIndex, List<Track> trackGroup) {
        for (Track each : trackGroup) {
            if (each.trackIndex == trackIndex) {
                return each;
            }
        }
        LELogcat.Log(1, "VESequenceLite", "can't find track when trackIndex: " + trackIndex);
        return null;
    }

    /**
     * With no positive video duration the audio length is used; otherwise audio only extends the
     * result when useClipResolution is set. Video 5,000,000 and audio 8,000,000 give 5,000,000
     * with the flag off and 8,000,000 with it on.
     */
    public final synchronized long getMaxDuration() {
        long videoDuration = 0;
        for (Track track : videoTracks) {
            if (track.duration > videoDuration) {
                videoDuration = track.duration;
            }
        }

        long audioDuration = 0;
        for (Track track : audioTracks) {
            if (track.duration > audioDuration) {
                audioDuration = track.duration;
            }
        }

        if (videoDuration <= 0) {
            return audioDuration;
        } else if (useClipResolution) {
            return Math.max(audioDuration, videoDuration);
        } else {
            return videoDuration;
        }
    }

    public final MediaClip getSingleVideoClip() {
        if (isSingleVideoClip(this)) {
            return videoTracks.get(0).clips.get(0);
        }
        return null;
    }

    /**
     * True only for exactly one video track holding exactly one clip of type VIDEO; images and
     * animated images fail the last check.
     */
    public static boolean isSingleVideoClip(SourceTable table) {
        if (table.videoTracks.size() != 1) {
            return false;
        }
        Track videoTrack = table.videoTracks.get(0);
        if (videoTrack == null) {
            return false;
        }
        if (videoTrack.clips.size() != 1) {
            return false;
        }
        MediaClip clip = videoTrack.clips.get(0);
        if (clip == null) {
            return false;
        }
        if (clip.clipType != ClipType.VIDEO) {
            LELogcat.Log(3, "VESequenceLite", "remux: not video");
            return false;
        }
        return true;
    }

    /**
     * Requires the config flag, then checks that every VIDEO clip on every video track matches the
     * codec name and resolution of the first video clip found. Non-video clips are ignored, so a
     * timeline with no video clips passes.
     */
    public static boolean canConcat(SourceTable table) {
        if (!VeConfigStore.getInstance().getBoolean("velite_compile_enable_concat", false)) {
            return false;
        }
        String codecName = "";
        VEResolution vers = new VEResolution(-1, -1);
        for (Track track : table.videoTracks) {
            for (MediaClip clip : track.clips) {
                if (clip.clipType == ClipType.VIDEO) {
                    if (codecName.isEmpty())
                        codecName = clip.codecName;
                    if (!vers.isValid()) {
                        vers = clip.getResolution();
                    }
                    if (!clip.codecName.equals(codecName)) {
                        LELogcat.Log(3, "VESequenceLite", "remux: not same type");
                        return false;
                    }
                    if (vers.isValid() && !clip.getResolution().equals(vers)) {
                        LELogcat.Log(3, "VESequenceLite", "remux: not same res");
                        return false;
                    }
                }
            }
        }
        return true;
    }

    /**
     * Allows direct copying only with FFmpeg enabled, a single untrimmed, unrotated, unspeeded
     * video clip, no track filters, and at most one audio clip when a main audio track exists,
     * none otherwise.
     */
    public final boolean canCopyVideo() {
        if (!EngineConfig.isFfmpegEnabled()) {
            return false;
        }

        int audioCount = 0;
        for (Track track : audioTracks) {
            for (MediaClip clip : track.clips) {
                if (clip.clipType == ClipType.AUDIO) {
                    audioCount++;
                }
            }
        }

        if (audioTrackIndex != -1) {
            if (audioCount > 1)
                return false;
        } else {
            if (audioCount > 0)
                return false;
        }

        if (!isSingleVideoClip(this)) {
            return false;
        }

        Track videoTrack = videoTracks.get(0);
        MediaClip clip = videoTrack.clips.get(0);
        if (videoTrack.filters.size() > 0) {
            LELogcat.Log(3, "VESequenceLite", "video has filter");
            return false;
        }

        // The clip must start at the file's start and reach its full length, and the range must
        // not cut off either end.
        if (clip.trimmedDuration > 0 || clip.pts < clip.sourceOffset || rangeStartTime > 0 || rangeEndTime < clip.sourceOffset) {
            LELogcat.Log(3, "VESequenceLite", "video has been trimmed");
            return false;
        }

        // Only the user rotation blocks copying; the file's own rotation is kept as it is.
        if (clip.extraRotation != 0) {
            LELogcat.Log(3, "VESequenceLite", "video has been rotate");
            return false;
        }

        if (clip.volume != 1.0f) {
            LELogcat.Log(3, "VESequenceLite", "video has speed");
            return false;
        }
        return true;
    }

    /**
     * Applies a batch of operations in order under the clip's lock, then marks the clip selected
     * so applyPendingEdits commits them. The helpers lock the same object again, which Java's
     * reentrant monitors allow. Returns -100 when no clip has the index.
     */
    public final int applyClipEdit(TransformBuilder clipEdit) {
        MediaClip clip = findVideoClipByIndex(clipEdit.index);
        if (clip == null) {
            LELogcat.Log(3, "VESequenceLite", clipEdit.index + " clip doesn't exist!");
            return -100;
        }

        synchronized (clip.lock) {
            for (TransformOp op : clipEdit.operations) {

                switch (op) {
                    case Reset:
                        resetClipEdit(clip);
                        break;
                    case CropSrc:
                        setCropSrc(clip, op.rect);
                        break;
                    case Crop:
                        setCrop(clip, op.rectF);
                        break;
                    case ScaleAbsolute:
                        // An absolute scale becomes a relative factor against the current scale:
                        // target 2 with current 0.5 gives 4.
                        float scale = op.scale / getClipScale(clipEdit.index);
                        // Without an explicit anchor the zoom is centred on the clip's own centre
                        // in preview pixels.
                        Point2F centerA = op.point == null ? getClipCenter(clipEdit.index) : op.point;
                        scaleClip(clip, scale, centerA.x, centerA.y);
                        break;
                    case ScaleRelative:
                        Point2F centerB = op.point == null ? getClipCenter(clipEdit.index) : op.point;
                        scaleClip(clip, op.scale, centerB.x, centerB.y);
                        break;
                    case Translate:
                        translateClip(clip, op.offset.x, op.offset.y);
                        break;
                }
            }
            clip.selected = true;
        }
        return 0;
    }

}
