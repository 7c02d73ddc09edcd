package app.feed;

/**
 * The email account's ticket and the password sent with it; a verify response carries the ticket
 * it issues in the same shape.
 */
public final class EmailRequestParams {
    public String ticket;
    public String password;

    public EmailRequestParams(String ticket, String password) {
        this.ticket = ticket;
        this.password = password;
    }
}
