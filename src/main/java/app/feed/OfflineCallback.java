/*
 * Declares no methods; it serves only as a type.
 */
package app.feed;

public interface OfflineCallback {
}
