package app.feed;

import com.ss.android.vesdklite.editor.encode.param.VEEncodeSetting;

import java.util.List;

/**
 * Plain stand-in for the outside event log's lite editor statistics events (the decoder class a
 * decode mode picked, the result of creating the video encoder, batches of playback frame-rate
 * samples and of average frame times): their names appear nowhere in the tree, so nothing is
 * logged.
 */
public final class DecoderReporter {
    private DecoderReporter() {
    }

    public static void report(String decodeMode, String decoderClass, String scene) {
    }

    public static void report(String scenario, String encoderType, int result, VEEncodeSetting setting) {
    }

    public static void reportFrameRateSamples(DecodeType decodeType, List<TimedSample> samples) {
    }

    public static void reportFrameTimes(DecodeType decodeType, List<Float> frameTimes, boolean fromPlayVideo) {
    }
}
