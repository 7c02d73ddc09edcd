package app.feed;

/**
 * Maps a raw value before storage; EventBuilder.addParam uses DEFAULT.
 */
public interface ValueResolver {
    public static final ValueResolver DEFAULT = new DefaultValueResolver();

    String resolve(String str);
}
