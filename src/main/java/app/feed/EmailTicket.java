package app.feed;

/** An account API answer that issues a ticket (for a password reset or a two-step check). */
public class EmailTicket extends ApiResponse<Object> {
    public String ticket;
}
