/*
 * Common base of the two dumpers; each subclass sets writer, the sink it writes to.
 */
package app.feed;

import com.bytedance.crash.jni.NativeBridge;

/**
 * 用于dump字符串。
 */
public abstract class StringDumper {
    public DumpSink writer;

    public abstract void appendChar(char ch);

    public abstract void appendInt(int v);

    public abstract void appendLong(long v);

    public abstract void appendString(String str);

    public abstract void appendChars(char[] chars);

    public abstract void flush();

    public abstract void close();

    /**
     * Asks the native library for a dumper on path with the given buffer size when the library is
     * loaded. A zero handle, or no library, falls back to a plain file sink.
     */
    public static DumpSink create(String path, int bufferSize) {
        long nativeObj = 0;
        if (NativeBridge.isSoLoaded) {
            nativeObj = NativeBridge.nStringDumperCreate(path, bufferSize);
        }
        if (nativeObj != 0) {
            return new NativeDumpSink(nativeObj);
        } else {
            return new FileDumpSink(path);
        }
    }

}
