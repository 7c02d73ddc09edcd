package app.feed;

/**
 * Base of the activities of the account flows (login, sign-up, recovery, deep links that need
 * an account), so that code can tell when the user is inside one.
 */
public abstract class BaseAccountActivity extends BaseActivity {
    /** Callbacks waiting for an activity result, by request code. */
    private final android.util.SparseArray<ActivityResultCallback> resultRegistry = new android.util.SparseArray<>();

    public android.util.SparseArray<ActivityResultCallback> getResultRegistry() {
        return resultRegistry;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, android.content.Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        ActivityResultCallback callback = resultRegistry.get(requestCode);
        if (callback != null) {
            resultRegistry.remove(requestCode);
            callback.onResult(resultCode, data);
        }
    }

    /** The view with this id; subclasses may keep found views in a cache. */
    public android.view.View findCachedViewById(int id) {
        return findViewById(id);
    }
}
