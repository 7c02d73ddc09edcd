/*
 * Two button kinds, ACTION and BUTTON, with int codes 0 and 1.
 */
package app.feed;

public enum ButtonKind {
    ACTION(0),
    BUTTON(1);
    
    public final int code;

    private ButtonKind(int code) {
        this.code = code;
    }
}
