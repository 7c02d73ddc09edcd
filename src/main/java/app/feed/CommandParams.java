package app.feed;

/**
 * Mutable holder for a command's inputs and outputs.
 */
public final class CommandParams
{
    public Object payload;
    public long timestamp;
    public float progress;
    public int code;
    public String message;
    public Object extra;
    public Object result;
    public boolean success;
    public Object lock;
    public int intArg;
    public float floatArg;
    public String stringArg;
    public boolean flag;
    /** The android.view.Surface a surface command hands to the output thread; null means none. */
    public Object surface;
    /** Receives the grabbed pixels of a frame-grab (GETIMAGE) seek. */
    public BufferProcessor bufferProcessor;
}
