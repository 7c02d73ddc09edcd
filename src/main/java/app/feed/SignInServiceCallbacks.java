package app.feed;

import android.os.IInterface;

import com.google.android.gms.signin.internal.zak;

/** Callback interface receiving sign-in responses. */
public interface SignInServiceCallbacks extends IInterface {
    /**
     * SignInCallbacksStub calls this for transaction 8 only.
     */
    void onResponse(zak resolveAndPopulateResponse);
}
