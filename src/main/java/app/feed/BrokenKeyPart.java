/*
 * Positions of the underscore-separated parts of a stored host key. MAX is the part count.
 */
package app.feed;

public enum BrokenKeyPart {
    SCHEME(0),
    HOST(1),
    PORT(2),
    MAX(3);
    
    public int index;

    private BrokenKeyPart(int i) {
        this.index = i;
    }
}
