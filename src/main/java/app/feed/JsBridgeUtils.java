/*
 * Final class declaring no fields, methods or constructors of its own.
 */
package app.feed;

public final class JsBridgeUtils {
}
