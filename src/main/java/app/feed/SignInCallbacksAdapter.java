/*
 * Gives SignInCallbacksStub a no-op onResponse, so subclasses override only what they handle.
 */
package app.feed;

import com.google.android.gms.signin.internal.zak;

public class SignInCallbacksAdapter extends SignInCallbacksStub {
    @Override
    public void onResponse(zak resolveAndPopulateResponse) {}
}
