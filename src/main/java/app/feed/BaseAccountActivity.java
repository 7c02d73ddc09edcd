package app.feed;

/**
 * Base of the activities of the account flows (login, sign-up, recovery, deep links that need
 * an account), so that code can tell when the user is inside one.
 */
public abstract class BaseAccountActivity extends BaseActivity {
    /** The view with this id; subclasses may keep found views in a cache. */
    public android.view.View findCachedViewById(int id) {
        return findViewById(id);
    }
}
