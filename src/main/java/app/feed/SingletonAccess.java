package app.feed;

public final class SingletonAccess {
    /**
     * Casts the value of ConnectionHelper2.lazyDelegate.
     */
    public static ConnectionHelper2 getHolder() {
        return (ConnectionHelper2) ConnectionHelper2.lazyDelegate.getValue();
    }
}
