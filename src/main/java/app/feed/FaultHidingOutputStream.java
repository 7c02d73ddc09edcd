/*
 * Wraps the stream an editor writes its dirty file through, so that close, flush and both write
 * forms never throw. Each IOException is swallowed and sets the editor's hasErrors flag, which
 * commit reads to decide between keeping and removing the entry.
 */
package app.feed;

import java.io.FilterOutputStream;
import java.io.IOException;
import java.io.OutputStream;

public final class FaultHidingOutputStream extends FilterOutputStream {
    public Editor editor;

    public FaultHidingOutputStream(Editor editor, OutputStream outputStream, byte b) {
        super(outputStream);
        this.editor = editor;
    }

    @Override // java.io.FilterOutputStream, java.io.OutputStream, java.io.Closeable, java.lang.AutoCloseable
    public final void close() {
        try {
            this.out.close();
        } catch (IOException e) {
            // The flag is never cleared, so later writes still run but the whole edit already
            // counts as failed.
            this.editor.hasErrors = true;
        }
    }

    @Override // java.io.FilterOutputStream, java.io.OutputStream, java.io.Flushable
    public final void flush() {
        try {
            this.out.flush();
        } catch (IOException e) {
            this.editor.hasErrors = true;
        }
    }

    @Override // java.io.FilterOutputStream, java.io.OutputStream
    public final void write(int b) {
        try {
            this.out.write(b);
        } catch (IOException e) {
            this.editor.hasErrors = true;
        }
    }

    @Override // java.io.FilterOutputStream, java.io.OutputStream
    public final void write(byte[] buffer, int offset, int length) {
        try {
            this.out.write(buffer, offset, length);
        } catch (IOException e) {
            this.editor.hasErrors = true;
        }
    }
}
