// Stand-in for the outside sign-in service's password reset by email ticket (see UserApi): this
// build signs no one in, so the request is answered at once with a failed response.
package app.feed;

import android.content.Context;

public final class EmailRequestTask {
    public final Context context;
    public final Object request;
    public final EmailRequestParams params;
    public final BaseCallback listener;

    /** The last argument is the service's constructor marker; it carries nothing. */
    public EmailRequestTask(Context context, Object request, EmailRequestParams params, BaseCallback listener, byte marker) {
        this.context = context;
        this.request = request;
        this.params = params;
        this.listener = listener;
    }

    public void execute() {
        UserApi.refuseWithData(listener);
    }
}
