/*
 * A value source with one method, which runWithClearedIdentity may call twice.
 */
package app.feed;

public interface CallingIdentityRetrySupplier<V> {
  V get();
}
