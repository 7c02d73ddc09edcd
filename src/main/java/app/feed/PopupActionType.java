/*
 * Five popup action kinds with int codes 1 to 5, none at 0.
 */
package app.feed;

public enum PopupActionType {
    DISMISS(1),
    CONTINUE(2),
    NATIVE(3),
    URL(4),
    EXIT(5);
    
    public final int code;

    private PopupActionType(int code) {
        this.code = code;
    }
}
