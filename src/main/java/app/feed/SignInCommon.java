/*
 * Shared sign-in helpers for signing out, building the sign-in intent, and clearing local sign-in
 * state. Sign-out always clears local data first. It then either returns a result that is already
 * complete or queues a SignOutOperation through the client, which later completes it from the
 * service callback.
 */
package app.feed;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.auth.api.signin.internal.SignInConfiguration;
import com.google.android.gms.auth.api.signin.internal.SignInHubActivity;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.api.internal.BasePendingResult;

import java.util.Iterator;
import java.util.Set;

public final class SignInCommon {
    public static final TagLogger LOGGER = new TagLogger("GoogleSignInCommon");

    /**
     * With completeImmediately false, the returned result is the queued SignOutOperation,
     * completed later by SignOutCallback.
     */
    public static PendingSignInResult<Status> signOut(ApiClient googleApiClient, Context context, boolean completeImmediately) {
        clearAllData(context);
        // No remote call is made here. The result returned is already completed with Status.RESULT_SUCCESS.
        if (completeImmediately) {
            Status status = Status.RESULT_SUCCESS;
            Preconditions.checkNotNull(status, "Result must not be null");
            BasePendingResult<Status> result = new StatusPendingResult<>(googleApiClient);
            ((BasePendingResult) result).L((HasStatus) status);
            return result;
        }
        return googleApiClient.enqueue(new SignOutOperation(googleApiClient));
    }

    public static Intent buildSignInIntent(Context context, GoogleSignInOptions googleSignInOptions) {
        SignInConfiguration signInConfiguration = new SignInConfiguration(context.getPackageName(), googleSignInOptions);
        // The intent is explicit for SignInHubActivity in the caller's own package. The
        // SignInConfiguration is nested in a Bundle under "config", which is itself stored as the
        // "config" extra.
        Intent intent = new Intent("com.google.android.gms.auth.GOOGLE_SIGN_IN");
        intent.setPackage(context.getPackageName());
        intent.setClass(context, SignInHubActivity.class);
        Bundle bundle = new Bundle();
        bundle.putParcelable("config", signInConfiguration);
        intent.putExtra("config", bundle);
        return intent;
    }

    public static void clearAllData(Context context) {
        // Stored sign-in data is cleared before any ApiClient reconnects, so each reconnect
        // happens after that data is gone. SignInCleanup.reset runs last.
        GoogleSignInCache.getInstance(context).clear2();
        Set<ApiClient> it = ApiClient.getInstances();
        Iterator<ApiClient> iterator = it.iterator();
        while (iterator.hasNext()) {
            iterator.next().reconnect();
        }
        SignInCleanup.reset();
    }
}
