package X;

/**
 * The version of the web view monitor resource last loaded successfully from the Gecko channel;
 * 0 until one has loaded.
 */
public final class ResourceVersion {
    public static long version;
}
