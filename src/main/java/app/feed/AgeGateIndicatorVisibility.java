/*
 * Two visibility states with int codes 0 and 1; the Companion field holds a VisibilityCompanion,
 * which carries no state.
 */
package app.feed;

public enum AgeGateIndicatorVisibility {
    HIDE(0),
    DISPLAY(1);
    
    public static final VisibilityCompanion Companion = new VisibilityCompanion((byte) 0);
    public final int code;

    private AgeGateIndicatorVisibility(int code) {
        this.code = code;
    }
}
