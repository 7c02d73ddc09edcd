/*
 * Routes a push registration by push type: only type 5 goes on to FcmRegistrar, a null context
 * reports 1011, and any other type reports 1021 with the type in the message.
 */
package app.feed;

import android.content.Context;

public final class PushDispatcher implements PushRegistrar {

    @Override
    public final void register(Context context, int i, int source) {
        if (context == null) {
            PushEventReporter.report(i, source, 1011);
        } else if (i == 5) {
            FcmRegistrar.fetchAndRegister(context, source);
        } else {
            PushEventReporter.report(i, source, 1021, "pushType=" + i + "!=fcm");
        }
    }
}
