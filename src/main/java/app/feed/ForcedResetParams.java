package app.feed;

/** What a forced password reset sends: the verification ticket, the new password and the conditional login ticket. */
public final class ForcedResetParams {
    public final String ticket;
    public final String password;
    public final String conditionalTicket;

    public ForcedResetParams(String ticket, String password, String conditionalTicket) {
        this.ticket = ticket;
        this.password = password;
        this.conditionalTicket = conditionalTicket;
    }
}
