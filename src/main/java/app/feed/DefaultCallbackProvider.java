package app.feed;

/**
 * Stateless singleton, used whenever no delegate supplies a callback provider.
 */
public final class DefaultCallbackProvider implements CallbackProvider {
    public static final DefaultCallbackProvider INSTANCE = new DefaultCallbackProvider();
}
