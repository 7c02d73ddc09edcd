package app.feed;

/**
 * The payload of an email account answer: the account item it signed in or updated.
 */
public class AuthPayload {
    public ItemInfo item;
}
