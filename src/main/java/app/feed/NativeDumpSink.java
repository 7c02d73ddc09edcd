/*
 * Forwards dump output to a native string dumper identified by a handle from
 * NativeBridge.nStringDumperCreate. Each call checks NativeBridge.isSoLoaded and does nothing
 * while the library is not loaded. Numbers are turned into decimal Strings first.
 */
package app.feed;

import com.bytedance.crash.jni.NativeBridge;

public final class NativeDumpSink implements DumpSink {
    public long nativePtr;

    public NativeDumpSink(long nativePtr) {
        this.nativePtr = nativePtr;
    }

    @Override
    public final void writeString(String str) {
        long nativePtr = this.nativePtr;
        // The length passed is the String's count of UTF-16 chars.
        int len = str.length();
        if (NativeBridge.isSoLoaded) {
            NativeBridge.nStringDumperDumpString(nativePtr, str, len);
        }
    }

    @Override
    public final void writeChars(char[] chars, int size) {
        long nativePtr = this.nativePtr;
        if (NativeBridge.isSoLoaded) {
            NativeBridge.nStringDumperDumpCharArray(nativePtr, chars, size);
        }
    }

    @Override
    public final void writeInt(int v) {
        writeString(Integer.toString(v));
    }

    @Override
    public final void writeLong(long v) {
        writeString(Long.toString(v));
    }

    /**
     * Flushing goes to the native buffer flush, while close() below releases the native object
     * instead.
     */
    @Override
    public final void flush() {
        long nativePtr = this.nativePtr;
        if (NativeBridge.isSoLoaded) {
            NativeBridge.nStringDumperFlushBuffer(nativePtr);
        }
    }

    @Override
    public final void close() {
        long nativePtr = this.nativePtr;
        if (NativeBridge.isSoLoaded) {
            NativeBridge.nStringDumperRelease(nativePtr);
        }
    }
}
