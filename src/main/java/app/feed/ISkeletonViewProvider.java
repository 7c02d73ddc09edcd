package app.feed;

/**
 * Supplies a hybrid page's skeleton (loading and error) views; a page registers it as a service.
 */
public interface ISkeletonViewProvider {
}
