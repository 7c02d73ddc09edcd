package app.feed;

import java.io.FilterInputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * Reads through to the wrapped stream; subclasses (LimitedInputStream) count or cap what passes.
 * onClose, when given, runs once the wrapped stream is closed.
 */
public class WrappedInputStream extends FilterInputStream {
    public final Runnable onClose;

    public WrappedInputStream(InputStream in, Runnable onClose) {
        super(in);
        this.onClose = onClose;
    }

    @Override
    public void close() throws IOException {
        try {
            super.close();
        } finally {
            if (this.onClose != null) {
                this.onClose.run();
            }
        }
    }
}
