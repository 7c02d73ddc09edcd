package app.feed;

public final class SingletonHolder4 {
    
    /**
     * Eagerly created shared instance. The class has no fields.
     */
    public static final SingletonHolder4 INSTANCE = new SingletonHolder4();
}
