package app.feed;

/**
 * The handler of a Spark page's requests that a session may carry; SparkComponentFactory offers
 * a global one, and its default factory offers none.
 */
public interface SparkPageFactory {
}
