/*
 * Mutable record of one request's tag, index span, counts, positions and status. The no-argument
 * constructor sets every number to -1, the tag to empty and positions to null, so -1 means unset.
 * The full constructor stores the positions list as given.
 */
package app.feed;

import java.util.List;

public final class RequestInfo2 {
    public String tag;
    public int startIndex;
    public int endIndex;
    public int count;
    public int offset;
    public int limit;
    public List<Integer> positions;
    public int status;

    public RequestInfo2() {
        this("", -1, -1, -1, -1, -1, null, -1);
    }

    public RequestInfo2(String tag, int startIndex, int endIndex, int count, int offset, int limit,
                        List<Integer> positions, int status) {

        this.tag = tag;
        this.startIndex = startIndex;
        this.endIndex = endIndex;
        this.count = count;
        this.offset = offset;
        this.limit = limit;
        this.positions = positions;
        this.status = status;
    }
}
