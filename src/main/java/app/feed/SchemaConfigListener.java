package app.feed;

/**
 * Listens on a bridge runtime for the component it was added by, with the page's schema config.
 */
public class SchemaConfigListener implements BridgeListener {
    public SchemaConfigListener(SparkComponent component, Object schemaConfig) {
    }
}
