package app.feed;

/**
 * SparkComponentFactory
 * Creates the components of a Spark page.
 */
public interface SparkComponentFactory {
    ShareTracker createHandler();

    ViewLifecycle createPlugin();

    /**
     * May return null, as SparkComponentFactoryImpl always does.
     */
    SparkPageFactory createNone();

    DefaultUiConfig createPageHandler();
}
