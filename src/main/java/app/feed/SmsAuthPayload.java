package app.feed;

/**
 * The payload of an SMS-code account answer: the account item it signed in or updated.
 */
public class SmsAuthPayload {
    public ItemInfo item;
}
