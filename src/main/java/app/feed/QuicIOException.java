/*
 * An IOException subtype with no members of its own.
 */
package app.feed;

import java.io.IOException;

public final class QuicIOException extends IOException {
}
