package com.ss.android.vesdklite.utils;

import android.media.AudioFormat;
import android.media.AudioTrack;

/** Facts about the device's audio output. */
public class VESystemUtils {
    /**
     * The output latency of an audio stream, in sample frames at 44.1 kHz: the platform's smallest
     * 16-bit stereo track buffer, which must fill before sound comes out. 0 when the platform does
     * not tell.
     */
    public static long getOutputLatency(int streamType) {
        int bytes = AudioTrack.getMinBufferSize(44100, AudioFormat.CHANNEL_OUT_STEREO, AudioFormat.ENCODING_PCM_16BIT);
        return bytes > 0 ? bytes / 4 : 0;
    }
}
