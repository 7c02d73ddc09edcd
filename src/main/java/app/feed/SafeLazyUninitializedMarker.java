package app.feed;

public final class SafeLazyUninitializedMarker {
    
    /**
     * Eagerly created shared instance. The class has no fields.
     */
    public static final SafeLazyUninitializedMarker INSTANCE = new SafeLazyUninitializedMarker();
}
