/*
 * Two sides, LEFT and RIGHT, with a stateless SideCompanion as Companion.
 */
package app.feed;

public enum Side {
    LEFT,
    RIGHT;
    
    public static final SideCompanion Companion = new SideCompanion((byte) 0);

    private Side() {
    }
}
