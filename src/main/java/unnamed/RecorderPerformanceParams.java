package unnamed;

import app.feed.EventParams;
import app.feed.RecordContextFiller;
import com.ss.android.ugc.aweme.creativetool.record.RecordContext;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * The "tool_performance_ve_recorder" event's params for the recorder's start and stop callbacks:
 * the record info, the callback's code and ext, how long it took, and the music, speed, prop,
 * effect and filter in use.
 */
public final class RecorderPerformanceParams {
    private RecorderPerformanceParams() {
    }

    static void putState(EventParams params, RecordContext recordContext, int code, long ext, String musicId,
                         Double speed, String propId, Boolean hasEffect, String filterId) {
        RecordContextFiller.putRecordInfo(params, recordContext);
        params.put("code", code);
        params.put("ext", ext);
        params.put("music_id", musicId);
        params.put("speed", speed);
        params.put("prop_id", propId);
        params.put("has_effect", hasEffect);
        params.put("filter_id", filterId);
    }

    /** A start callback: duration is the time from the start request to the recorder starting. */
    public static final class Start implements Function1<EventParams, Unit> {
        public final RecordContext recordContext;
        public final int code;
        public final long ext;
        public final Long duration;
        public final String musicId;
        public final Double speed;
        public final String propId;
        public final Boolean hasEffect;
        public final String filterId;

        public Start(RecordContext recordContext, int code, long ext, Long duration, String musicId, Double speed,
                     String propId, Boolean hasEffect, String filterId) {
            this.recordContext = recordContext;
            this.code = code;
            this.ext = ext;
            this.duration = duration;
            this.musicId = musicId;
            this.speed = speed;
            this.propId = propId;
            this.hasEffect = hasEffect;
            this.filterId = filterId;
        }

        @Override
        public Unit invoke(EventParams params) {
            putState(params, recordContext, code, ext, musicId, speed, propId, hasEffect, filterId);
            params.put("duration", duration);
            return Unit.INSTANCE;
        }
    }

    /**
     * A stop callback: duration is the time from the stop request. The time spent paused is not
     * sent: the name it would go under appears nowhere in the tree.
     */
    public static final class Stop implements Function1<EventParams, Unit> {
        public final RecordContext recordContext;
        public final Long duration;
        public final int code;
        public final long ext;
        public final String musicId;
        public final Double speed;
        public final String propId;
        public final Boolean hasEffect;
        public final String filterId;

        public Stop(RecordContext recordContext, Long duration, int code, long ext, Long pausedDuration,
                    String musicId, Double speed, String propId, Boolean hasEffect, String filterId) {
            this.recordContext = recordContext;
            this.duration = duration;
            this.code = code;
            this.ext = ext;
            this.musicId = musicId;
            this.speed = speed;
            this.propId = propId;
            this.hasEffect = hasEffect;
            this.filterId = filterId;
        }

        @Override
        public Unit invoke(EventParams params) {
            putState(params, recordContext, code, ext, musicId, speed, propId, hasEffect, filterId);
            params.put("duration", duration);
            return Unit.INSTANCE;
        }
    }
}
