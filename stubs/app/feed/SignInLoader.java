package app.feed;

import android.content.Context;

import androidx.loader.content.Loader;

import java.util.Set;

/**
 * Plain stand-in for the loader that lets every live ApiClient finish a pending sign-in before the
 * sign-in screen closes: no client signs anybody in here, so nothing is waited for and the load
 * finishes as soon as it starts.
 */
public final class SignInLoader extends Loader<Void> {
    public SignInLoader(Context context, Set<ApiClient> clients) {
        super(context);
    }

    @Override
    protected final void onStartLoading() {
        deliverResult(null);
    }
}
