package app.feed;

/**
 * Per-thread count of the routed calls that are running; a routed call enters before it is passed
 * down the chain and exits after.
 */
public final class Tracer {
    public static final ThreadLocal<Tracer> LOCAL = ThreadLocal.withInitial(Tracer::new);
    public static final ThreadLocal<Tracer> current = LOCAL;

    public int depth;

    public void enter() {
        depth++;
    }

    public void exit() {
        depth--;
    }

    public void begin() {
        enter();
    }

    public void end() {
        exit();
    }
}
