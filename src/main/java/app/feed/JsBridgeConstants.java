/*
 * Final class with no fields, methods or declared constructor.
 */
package app.feed;

public final class JsBridgeConstants {
}
