/*
 * Marker IOException subtype with no members, so existing IOException handlers catch it.
 */
package app.feed;

import java.io.IOException;

public final class NetworkIOException extends IOException {
}
