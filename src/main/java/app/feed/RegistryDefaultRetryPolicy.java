package app.feed;

/**
 * The retry policy a Registry starts with: it sets nothing, so requests are retried as their
 * client decides.
 */
public final class RegistryDefaultRetryPolicy {
}
