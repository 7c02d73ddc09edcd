package app.feed;

/**
 * The result DbActionLambda (kind 2) hands to an account page's state machine together with the
 * scene it was built for.
 */
public class UiResult {
}
