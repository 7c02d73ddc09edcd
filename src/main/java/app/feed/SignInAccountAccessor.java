package app.feed;

/**
 * The signed-in account as the sign-in service hands it back; clients keep it and pass it on when
 * saving the account.
 */
public interface SignInAccountAccessor {
}
