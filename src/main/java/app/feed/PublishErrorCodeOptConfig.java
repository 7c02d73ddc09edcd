/*
 * Returns the "ttlite_publish_error_code_opt" boolean, with false as the fallback.
 */
package app.feed;

public final class PublishErrorCodeOptConfig {
    public static final boolean isPublishErrorCodeOptEnabled() {
        LayeredConfigManager.getInstance();
        return LayeredConfigManager.getBoolean(true, "ttlite_publish_error_code_opt", false);
    }
}
