package app.feed;

/**
 * Holds one object made for a key: the fixed key given, or the logged-in user's id when that is
 * null, so a user change makes a new object on the next refresh and releases the old one.
 * mode says what the object is for (1 a fixed key, 3 the current user); subclasses make and free it.
 */
public abstract class SessionHolder {
    public final String key;
    public final int mode;
    public Object session;
    public String sessionKey;

    public SessionHolder(String key, int mode) {
        this.key = key;
        this.mode = mode;
    }

    public abstract Object create(String key);

    public abstract void release(Object session);

    /** Makes the object for the current key when there is none yet or the key changed. */
    public synchronized void refresh() {
        String current = key != null ? key : LoginStateManager.getCurrentUid();
        if (session != null && current != null && current.equals(sessionKey)) {
            return;
        }
        release();
        sessionKey = current;
        session = create(current);
    }

    /** Frees the held object, if any. */
    public synchronized void release() {
        if (session != null) {
            release(session);
            session = null;
        }
    }
}
