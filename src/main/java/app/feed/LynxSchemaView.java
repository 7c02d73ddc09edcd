/*
 * Re-exports the registry's schema map as the same object, not a copy.
 */
package app.feed;

import java.util.Map;

public final class LynxSchemaView {
    public static final Map<String, String> schemas = LynxSchemaRegistry.schemas;
}
