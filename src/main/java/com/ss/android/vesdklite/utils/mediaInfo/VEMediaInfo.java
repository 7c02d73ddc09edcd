package com.ss.android.vesdklite.utils.mediaInfo;

import com.ss.android.vesdklite.utils.MediaSourceHolder;

/**
 * What a media file holds, as read from its video and audio tracks: sizes, durations in
 * milliseconds, bit rates, codecs. parse is the opened source, null when the file cannot be
 * opened; release closes it.
 */
public class VEMediaInfo {
    public final String path;
    public MediaSourceHolder parse;
    public int width;
    public int height;
    public int fps;
    public float sar = 1f;
    public int videoDuration;
    public int videoBitrate;
    public int rotation;
    public String videoCodecName;
    public int colorFormat;
    public int keyFrameCount;
    public int audioDuration;
    public int audioBitrate;
    public int sampleRate;
    /** The audio track's sample format (the decoder's sample format code). */
    public int sampleFormat;
    public int channelCount;
    public String audioCodecName;
    public int encoderDelay;

    public VEMediaInfo(String path) {
        this.path = path;
        MediaSourceHolder holder = new MediaSourceHolder(path);
        if (holder.getSource() != null) {
            this.parse = holder;
        }
    }

    /**
     * An image source is Image, or ImageVideo for a GIF and RAW_RGBA for a raw RGBA file; other
     * sources are typed by the probed tracks (video, audio or both). Unknown when the file cannot
     * be opened or no track was probed.
     */
    public MediaType getMediaType() {
        if (parse == null) {
            return MediaType.TEClipType_Unknown;
        }
        MediaSourceHolder.ImageInfo image = parse.readImageInfo();
        if (image != null) {
            if ("image/gif".equals(image.mimeType)) {
                return MediaType.TEClipType_ImageVideo;
            }
            if ("image/x-rgb".equals(image.mimeType)) {
                return MediaType.TEClipType_RAW_RGBA;
            }
            return MediaType.TEClipType_Image;
        }
        boolean hasVideo = videoCodecName != null;
        boolean hasAudio = audioCodecName != null;
        if (hasVideo && hasAudio) {
            return MediaType.TEClipType_Audio_Video;
        }
        if (hasVideo) {
            return MediaType.TEClipType_Video;
        }
        return hasAudio ? MediaType.TEClipType_Audio : MediaType.TEClipType_Unknown;
    }

    public void release() {
        if (parse != null) {
            parse.release();
            parse = null;
        }
    }
}
