/*
 * Positions of the pipe-separated fields in a stored host-health value. MAX is the field count.
 */
package app.feed;

public enum BrokenInfoField {
    BROKEN_COUNT(0),
    EXPIRE_TIME(1),
    BROKEN_REASONS(2),
    DETECT_ERRORS(3),
    MAX(4);
    
    public int index;

    private BrokenInfoField(int i) {
        this.index = i;
    }
}
