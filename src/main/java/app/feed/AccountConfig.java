package app.feed;

/** Configuration of the account module that a host may supply; the default supplies none. */
public interface AccountConfig {
}
