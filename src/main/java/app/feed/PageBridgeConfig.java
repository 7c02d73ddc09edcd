package app.feed;

import java.util.ArrayList;
import java.util.List;

/**
 * The bridge setup a page hands its bridge component through the page context: the schema config
 * (which may name a method scope) and the bridge methods to add to the page's bridge.
 */
public class PageBridgeConfig {
    public PageBridgeSchemaConfig schemaConfig;
    private final List<BridgeRegistration> registrations = new ArrayList<>();

    /** Null when the page has no schema config. */
    public PageBridgeSchemaConfig schemaConfig() {
        return schemaConfig;
    }

    public List<BridgeRegistration> registrations() {
        return registrations;
    }
}
