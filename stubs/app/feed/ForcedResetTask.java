// Stand-in for the outside sign-in service's forced password reset request (see UserApi): this build
// signs no one in, so the request is answered at once with a failed response.
package app.feed;

import android.content.Context;

public final class ForcedResetTask {
    public final Context context;
    public final Object request;
    public final ForcedResetParams params;
    public final BaseStatusAdapter listener;
    /** True for the mobile-ticket endpoint, false for the email-ticket one. */
    public boolean mobileMode;

    public ForcedResetTask(Context context, Object request, ForcedResetParams params, BaseStatusAdapter listener) {
        this.context = context;
        this.request = request;
        this.params = params;
        this.listener = listener;
    }

    /** Answers the listener with a failure (status and error code -1). */
    public void start() {
        if (listener == null) {
            return;
        }
        listener.onResponse(UserApi.refusal());
    }
}
