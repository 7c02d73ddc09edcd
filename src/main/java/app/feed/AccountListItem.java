package app.feed;

/** A row of the saved-accounts list: a saved account, or one of the fixed login entries. */
public abstract class AccountListItem {
}
