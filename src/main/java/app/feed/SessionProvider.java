package app.feed;

/**
 * Hands a preload task its session object (the preload status holder), or null. Implementations
 * give it under one of the two names; each name falls back on the other.
 */
public interface SessionProvider {
    default Object getHolder() {
        return provideSession();
    }

    default Object provideSession() {
        return getHolder();
    }
}
