package app.feed;

import java.util.LinkedHashMap;
import java.util.Map;

/** Times of the network stack's start-up steps, in wall-clock milliseconds. */
public final class InitTiming {
    private static final InitTiming INSTANCE = new InitTiming();

    /** When the OkHttp3 client finished initialising. */
    public long ok3End;
    public long ttokStart;
    public long ttokEnd;
    /** The steps of the QUIC client's initialisation. */
    public final StepTimes quicClientStats = new StepTimes();

    public static InitTiming getInstance() {
        return INSTANCE;
    }

    /** Durations of named steps, each timed from begin to the end that follows it. */
    public static final class StepTimes {
        public final Map<String, Long> durations = new LinkedHashMap<>();
        private String step;
        private long startTime;

        public synchronized void begin(String step) {
            this.step = step;
            this.startTime = System.currentTimeMillis();
        }

        public synchronized void end() {
            if (step != null) {
                durations.put(step, System.currentTimeMillis() - startTime);
                step = null;
            }
        }
    }
}
