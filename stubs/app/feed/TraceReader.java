package app.feed;

import java.io.File;
import java.util.List;

/**
 * Plain stand-in for the crash SDK's trace reader: the native frame format of trace.txt is the
 * crash SDK's and is not here, so read() finds no address.
 */
public final class TraceReader {
    public final File file;

    public TraceReader(File file) {
        this.file = file;
    }

    /** Adds the native addresses found in the trace to addrs. */
    public void read(List<String> addrs) {
    }
}
