/*
 * Launch kinds with numeric codes; NormalStart's -1 sits outside the others.
 */
package app.feed;

public enum StartType {
    NormalStart(-1),
    ColdStart(0),
    HotStart(1),
    WarmStart(2);

    public final int code;

    StartType(int code) {
        this.code = code;
    }
}
