package app.feed;

/** The answer to an email ticket request: the ticket, with the email it was issued for. */
public class EmailTicketTwo extends EmailTicket {
    public String email;
}
