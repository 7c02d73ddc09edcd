/*
 * Lists five dialog actions, each bound to a fixed integer code from 1 to 5.
 */
package app.feed;

public enum DialogActionCode {
    DISMISS(1),
    CONTINUE(2),
    NATIVE(3),
    URL(4),
    EXIT(5);

    public final int code;

    DialogActionCode(int code) {
        this.code = code;
    }
}
