package app.feed;

/**
 * The CallInterceptor a bridge runtime gets by default.
 */
public class DefaultCallInterceptor implements CallInterceptor {
}
