/*
 * Abstract base state built through MafTypeBase's byte constructor with zero.
 */
package app.feed;

public abstract class ContactStateBase extends MafTypeBase {

    public ContactStateBase() {
        super((byte) 0);
    }
}
