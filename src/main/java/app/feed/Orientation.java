/*
 * Two layout orientations with int codes 0 for vertical and 1 for horizontal.
 */
package app.feed;

public enum Orientation {
    VERTICAL(0),
    HORIZONTAL(1);
    
    public final int code;

    private Orientation(int code) {
        this.code = code;
    }
}
