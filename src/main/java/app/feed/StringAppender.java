/*
 * Lets ChunkedAppender copy a String into the dump buffer, measured by length() and copied with
 * String.getChars.
 */
package app.feed;

public final class StringAppender extends ChunkedAppender<String> {

    @Override
    public final int measure(String s) {
        return s.length();
    }

    @Override
    public final void copyChunk(String src, int srcOffset, char[] dst, int dstOffset, int len) {
        src.getChars(srcOffset, srcOffset + len, dst, dstOffset);
    }

}
