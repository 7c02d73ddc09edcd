package app.feed;

import android.content.Context;

/**
 * The last step of a push-token registration. No push server takes tokens in this build, so the
 * token and the flow that obtained it are kept on the device ("push_registration" preferences),
 * where a later registration replaces them.
 */
public final class RegistrationTask implements Runnable {
    public final Context context;
    public final RegistrationParams params;

    public RegistrationTask(Context context, RegistrationParams params) {
        this.context = context;
        this.params = params;
    }

    @Override
    public final void run() {
        if (!(params instanceof TokenPayload)) {
            return;
        }
        TokenPayload payload = (TokenPayload) params;
        context.getSharedPreferences("push_registration", Context.MODE_PRIVATE).edit()
                .putString("token", payload.token)
                .putInt("source", payload.source)
                .apply();
    }
}
