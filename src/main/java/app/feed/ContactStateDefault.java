/*
 * Wraps a given MafTypeBase as a MafTyped state with no extra data.
 */
package app.feed;

public final class ContactStateDefault extends MafTyped {

    public ContactStateDefault(MafTypeBase type) {
        super(type, (byte) 0);
    }
}
