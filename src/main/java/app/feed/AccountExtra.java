package app.feed;

/** Extra settings of the account module that a host may supply; the default supplies none. */
public interface AccountExtra {
}
