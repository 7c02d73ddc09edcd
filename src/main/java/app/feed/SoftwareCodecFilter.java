/*
 * Accepts a codec only when its lower-cased name starts with omx. or c2. and matches none of the
 * listed software name patterns.
 */
package app.feed;

import android.media.MediaCodecInfo;

import java.util.Locale;

/**
 * MediaCodec 过滤器：排除 Google / FFmpeg 开源实现等纯软件编解码器，仅保留硬件编解码器。
 *
 * <p>通过判断编解码器名称前缀（{@code omx.google.}、{@code omx.ffmpeg.} 等）及特定
 * 名称区分硬件与软件实现。
 */
public final class SoftwareCodecFilter implements CodecFilter {

    @Override
    public final boolean matches(MediaCodecInfo codecInfo) {
        // Locale.US keeps lower-casing independent of the device locale.
        String name = codecInfo.getName().toLowerCase(Locale.US);
        // Names starting with omx.sec. are rejected only when they also contain .sw.; for example
        // omx.sec.avc.dec passes.
        return !name.startsWith("omx.google.") &&
                !name.startsWith("omx.ffmpeg.") &&
                (!name.startsWith("omx.sec.") || !name.contains(".sw.")) &&
                !"omx.qcom.video.decoder.hevcswvdec".equals(name) &&
                !name.startsWith("c2.android.") &&
                !name.startsWith("c2.google.") &&
                (name.startsWith("omx.") || name.startsWith("c2."));
    }
}
