/*
 * Mutable per-buffer values that BufferMonitor.updateBuffer reads and latches on.
 */
package app.feed;

public final class BufferState {
    public long position;
    public long bufferLimit;
    public long offset;
    public boolean stalled;
    public boolean reported;
}
