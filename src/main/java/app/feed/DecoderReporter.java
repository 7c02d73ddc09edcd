package app.feed;

import com.ss.android.vesdklite.editor.encode.param.VEEncodeSetting;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.List;

/**
 * Sends the lite editor's decoder, encoder and frame-rate statistics to the app log through
 * EventReporter11, one event per call.
 */
public final class DecoderReporter {
    private DecoderReporter() {
    }

    /** Which decoder class a decode mode picked, and in which scene. */
    public static void report(String decodeMode, String decoderClass, String scene) {
        try {
            JSONObject event = new JSONObject();
            event.put("decode_mode", decodeMode);
            event.put("decoder", decoderClass);
            event.put("scene", scene);
            EventReporter11.report("velite_event_decoder_type", event, true);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /** The result of creating the video encoder: 0 when created, -1 when not. */
    public static void report(String scenario, String encoderType, int result, VEEncodeSetting setting) {
        try {
            JSONObject event = new JSONObject();
            event.put("scenario", scenario);
            event.put("encoder", encoderType);
            event.put("result", result);
            event.put("setting", String.valueOf(setting));
            EventReporter11.report("velite_event_encoder_create", event, true);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * One batch of playback frame-rate samples: each carries its time, the fps, average and
     * minimum fps, and the shares of slow, very slow and stalled frames.
     */
    public static void reportFrameRateSamples(DecodeType decodeType, List<TimedSample> samples) {
        try {
            JSONArray list = new JSONArray();
            for (TimedSample sample : samples) {
                JSONObject item = new JSONObject();
                item.put("time", sample.timestamp);
                item.put("fps", sample.valueA);
                item.put("avg_fps", sample.valueB);
                item.put("min_fps", sample.valueC);
                item.put("slow_rate", sample.valueD);
                item.put("very_slow_rate", sample.valueE);
                item.put("stall_rate", sample.valueF);
                list.put(item);
            }
            JSONObject event = new JSONObject();
            event.put("decode_mode", decodeType.name());
            event.put("samples", list);
            EventReporter11.report("velite_event_editor_play_fps", event, true);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /** One batch of average frame times in ms, from the play-video path or the effect path. */
    public static void reportFrameTimes(DecodeType decodeType, List<Float> frameTimes, boolean fromPlayVideo) {
        try {
            JSONArray list = new JSONArray();
            for (Float time : frameTimes) {
                list.put(time.doubleValue());
            }
            JSONObject event = new JSONObject();
            event.put("decode_mode", decodeType.name());
            event.put("from_play_video", fromPlayVideo ? 1 : 0);
            event.put("frame_times", list);
            EventReporter11.report("velite_event_editor_frame_time", event, true);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
