/*
 * Loader callbacks for SignInHubActivity. The loader is built over all ApiClient instances, and
 * when it finishes the activity sets its LCCII and LCI values as its result and closes.
 */
package app.feed;

import androidx.loader.content.Loader;

import com.google.android.gms.auth.api.signin.internal.SignInHubActivity;

public final class SignInHubLoaderCallbacks implements LoaderCallbacks<Void> {
    public SignInHubActivity activity;

    public SignInHubLoaderCallbacks(SignInHubActivity signInHubActivity) {
        this.activity = signInHubActivity;
    }

    @Override // app.feed.LoaderCallbacks
    public final Loader<Void> onCreateLoader() {
        return new SignInLoader(this.activity, ApiClient.getInstances());
    }

    @Override // app.feed.LoaderCallbacks
    public final void onLoadFinished() {
        this.activity.setResult(this.activity.LCCII, this.activity.LCI);
        this.activity.finish();
    }
}
