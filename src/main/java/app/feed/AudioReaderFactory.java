/*
 * Chooses and builds the audio reader for a clip. The FFmpeg-backed reader is used only when the
 * engine's FFmpeg flag and the velite_sw_audio_reader_enabled config value are both true, and it
 * is created by reflection through its MediaClip constructor. In every other case a
 * MediaAudioDecoder is built directly.
 */
package app.feed;

import com.ss.android.vesdklite.editor.decode.IVEAudioReader;

public final class AudioReaderFactory {

    public static IVEAudioReader createAudioReader(Object audioClip) {
        String decoderName;
        if (!EngineConfig.isFfmpegEnabled() || !(Boolean) VeConfigStore.getInstance().get("velite_sw_audio_reader_enabled").value) {
            decoderName = "Media-audio-reader";
        } else {
            decoderName = "FFMpeg-audio-reader";
        }

        if (decoderName.equals("FFMpeg-audio-reader")) {
            return (IVEAudioReader) ReflectInvoker.invoke("com.ss.android.veliteffm.decode.VEFFAudioReader",
                    new Class[]{MediaClip.class}, new Object[]{audioClip});

        } else if (decoderName.equals("Media-audio-reader")) {

            // This branch casts the clip to MediaClip, so a non-MediaClip argument throws
            // ClassCastException here.
            MediaClip mediaClip = (MediaClip) audioClip;
            return new MediaAudioDecoder(mediaClip);
        }

        return null;
    }
}
