/*
 * Lets ChunkedAppender copy a char array into the dump buffer, measuring it by its length and
 * copying chunks with System.arraycopy.
 */
package app.feed;

public final class CharArrayAppender extends ChunkedAppender<char[]> {

    @Override
    public final int measure(char[] s) {
        return s.length;
    }

    @Override
    public final void copyChunk(char[] src, int srcOffset, char[] dst, int dstOffset, int len) {
        System.arraycopy(src, srcOffset, dst, dstOffset, len);
    }

}
