/*
 * IOException whose getCause returns the public wrapped field, so reassigning that field changes
 * the reported cause.
 */
package app.feed;

import java.io.IOException;

public final class WrappedIOException extends IOException {
    public IOException wrapped;

    public WrappedIOException(IOException cause) {
        this.wrapped = cause;
    }

    @Override
    public final Throwable getCause() {
        return this.wrapped;
    }
}
