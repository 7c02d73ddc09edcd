/*
 * Stateless factory reached through the shared INSTANCE. Each create call builds a new component,
 * except createNone, which returns null.
 */
package app.feed;

/** Default SparkComponentFactory */
public final class SparkComponentFactoryImpl implements SparkComponentFactory {
    public static final SparkComponentFactoryImpl INSTANCE = new SparkComponentFactoryImpl();

    @Override
    public ShareTracker createHandler() {
        return new DefaultShareTracker();
    }

    @Override
    public ViewLifecycle createPlugin() {
        return new SparkViewFactory((byte) 0);
    }

    @Override
    public SparkPageFactory createNone() {
        // Returns null, so callers get no page factory from this implementation and must handle
        // null.
        return null;
    }

    @Override
    public DefaultUiConfig createPageHandler() {
        return new DefaultUiConfig();
    }
}
