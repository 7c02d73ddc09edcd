package app.feed;

/**
 * An account API answer about a user: the HTTP-level status code and the user it returned (as
 * item, and as itemInfo for the feed's user cache).
 */
public class AccountUserApiResult extends ApiResponse<ItemInfo> {
    public int statusCode;
    public ItemInfo item;
    public ItemInfo itemInfo;
}
