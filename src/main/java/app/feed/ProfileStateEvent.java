/*
 * A ProfileEvent with a name and a DataException; a ProfileStatusView showing one lets the retry
 * click listeners reload the list.
 */
package app.feed;

public final class ProfileStateEvent extends ProfileEvent {
    public final String name;
    public final DataException payload;

    public ProfileStateEvent(String str, DataException dataException) {
        super((byte) 0);
        this.name = str;
        this.payload = dataException;
    }
}
