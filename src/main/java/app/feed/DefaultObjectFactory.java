package app.feed;

public final class DefaultObjectFactory extends SessionHolder {
    public DefaultObjectFactory() {
        super(null, 3);
    }

    /**
     * Ignores the key and returns a new ReaskState on every call (ReaskStateAccessor reads the held
     * object as one).
     */
    @Override
    public final Object create(String str) {
        return new ReaskState();
    }

    /** The reask bookkeeping holds nothing to free. */
    @Override
    public final void release(Object obj) {
    }
}
