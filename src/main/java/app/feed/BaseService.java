package app.feed;

/**
 * Marks the app's service interfaces.
 */
public interface BaseService {
}
