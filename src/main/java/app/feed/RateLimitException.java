package app.feed;

/** A request refused because too many were sent in a short time. */
public class RateLimitException extends Exception {
}
