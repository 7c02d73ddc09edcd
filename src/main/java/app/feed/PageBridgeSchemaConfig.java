package app.feed;

/**
 * The bridge part of a page's schema config: the name of the method scope the page's bridge uses;
 * null or empty for none.
 */
public class PageBridgeSchemaConfig {
    public String scopeName;

    public String scopeName() {
        return scopeName;
    }
}
