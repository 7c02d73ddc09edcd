package app.feed;

/**
 * The ticket the passport server hands out once a phone number has been verified; the next
 * account step sends it back.
 */
public final class PhoneTicket {
    public final String ticket;

    public PhoneTicket(String ticket) {
        this.ticket = ticket;
    }
}
