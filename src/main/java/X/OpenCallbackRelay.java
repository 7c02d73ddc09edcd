package X;

/**
 * Open callback that reopens its session: the reopen runnables (ARunnableS3S0100000_2 kinds 1 and
 * 2) open the held session again at the uri it was last opened with.
 */
public final class OpenCallbackRelay {
    public final Session session;

    public OpenCallbackRelay(Session session) {
        this.session = session;
    }

    /** A session that can be opened at a uri and remembers it. */
    public abstract static class Session {
        public String uri;

        public abstract void open(String uri);
    }
}
