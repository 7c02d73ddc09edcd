package app.feed;

/**
 * Plain stand-in for the performance monitor's startup tracer (the outside APM engine, see
 * ApmServiceImp): crash monitoring marks the end of each of its init steps there. The engine is
 * not started in this build, so marks are not recorded.
 */
public final class PerfTracer {
    private PerfTracer() {
    }

    public static void mark(String name) {
    }
}
