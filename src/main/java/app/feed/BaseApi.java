package app.feed;

/**
 * Marks an ability a page or component offers to others: holders keep abilities by their
 * interface class and hand them out through findService / getAbility.
 */
public interface BaseApi {
}
