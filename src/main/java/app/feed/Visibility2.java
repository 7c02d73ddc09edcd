package app.feed;

public enum Visibility2 {
    HIDE(0),
    DISPLAY(1);
    
    public static final VisibilityCompanion Companion = new VisibilityCompanion((byte) 0);
    /**
     * HIDE is 0 and DISPLAY is 1; codes equal ordinals.
     */
    public final int code;

    private Visibility2(int code) {
        this.code = code;
    }
}
