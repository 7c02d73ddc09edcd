/*
 * Reads a string in order: pos is a cursor that each successful extractBetween moves past the
 * matched end marker, so repeated calls return consecutive blocks.
 */
package app.feed;

/**
 * 用于解析块的工具类
 */
public final class StringScanner {
    public String source;
    public int pos;

    public StringScanner(String source) {
        this.source = source;
    }

    public final String extractBetween(String begin, String end) {
        final int oldPos = pos;
        if (begin != null) {
            int p = source.indexOf(begin, pos);
            if (p >= 0) {
                pos = p + begin.length();
            } else {
                return null;
            }
        }

        int p = source.indexOf(end, pos);
        if (p >= 0) {
            String info = source.substring(pos, p);
            pos = p + end.length();
            return info;
        }

        // A missing end marker restores pos even if begin matched, so a failed call consumes
        // nothing.
        pos = oldPos;
        return null;
    }

    public final void skipSeparator() {
        pos += 2;
    }
}
