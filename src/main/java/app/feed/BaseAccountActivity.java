package app.feed;

/**
 * Base of the activities of the account flows (login, sign-up, recovery, deep links that need
 * an account), so that code can tell when the user is inside one.
 */
public abstract class BaseAccountActivity extends BaseActivity {
}
