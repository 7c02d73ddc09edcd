/*
 * Output target that the dumpers write strings, char ranges and numbers to.
 */
package app.feed;

public interface DumpSink {

    void writeString(String str);

    void writeChars(char[] chars, int size);

    void writeInt(int v);

    void writeLong(long v);

    void flush();

    void close();
}
