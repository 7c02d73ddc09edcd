package app.feed;

/**
 * A Play service (the integrity service, ...) could not be bound; its task fails with error -9,
 * API not available.
 */
public class ServiceConnectionException extends RuntimeException {
}
