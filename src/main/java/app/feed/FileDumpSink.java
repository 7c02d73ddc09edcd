/*
 * Writes dump text to a file through a FileOutputStream, turning numbers and char ranges into
 * Strings first. Every I/O error is swallowed.
 */
package app.feed;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

public final class FileDumpSink implements DumpSink {
    public final FileOutputStream stream;

    public FileDumpSink(String path) {
        FileOutputStream stream = null;
        try {
            File target = new File(path);
            // Opening without append mode truncates an existing file. If opening fails, stream
            // stays null and every method below does nothing.
            stream = new FileOutputStream(target);
        } catch (IOException e) {
            // ignore
        }

        this.stream = stream;
    }

    @Override
    public final void writeString(String str) {
        if (stream != null) {
            try {
                // Encodes with the platform default charset.
                stream.write(str.getBytes());
            } catch (IOException e) {
                // ignore
            }
        }
    }

    @Override
    public final void writeChars(char[] chars, int size) {
        // Only the first size chars are written.
        writeString(new StringBuilder().append(chars, 0, size).toString());
    }

    @Override
    public final void writeInt(int v) {
        writeString(Integer.toString(v));
    }

    @Override
    public final void writeLong(long v) {
        writeString(Long.toString(v));
    }

    @Override
    public final void flush() {
        OutputStream stream = this.stream;
        if (stream != null) {
            try {
                stream.flush();
            } catch (IOException e) {
                // ignore
            }
        }
    }

    @Override
    public final void close() {
        if (stream != null) {
            try {
                stream.close();
            } catch (IOException e) {
                // ignore
            }
        }
    }
}
