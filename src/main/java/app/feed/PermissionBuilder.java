/*
 * Fluent setup: withPermissions returns a builder for chaining, then start takes the callback.
 */
package app.feed;

public interface PermissionBuilder {
    PermissionBuilder withPermissions(String... names);
    void start(PermissionResultCallback callback);
}
