package app.feed;

/**
 * The result of a phone ticket request that the password page goes on with: the phone number it
 * was for.
 */
public final class PageEvent {
    public final String phone;

    public PageEvent(String phone) {
        this.phone = phone;
    }
}
