package com.ss.android.vesdklite.utils.mediaInfo;

/**
 * What a media file holds, as the media info probe reports it (the ClipType codes 1 to 7 in
 * declaration order).
 */
public enum MediaType {
    TEClipType_Unknown,
    TEClipType_Image,
    TEClipType_Video,
    TEClipType_ImageVideo,
    TEClipType_Audio,
    TEClipType_Audio_Video,
    TEClipType_RAW_RGBA
}
