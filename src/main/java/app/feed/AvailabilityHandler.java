/*
 * Handler that acts on message code 1. It asks Google Play services for its availability status
 * and posts the error notification when that status is one the user can resolve.
 */
package app.feed;

import android.content.Context;
import android.os.Looper;
import android.os.Message;

import com.google.android.gms.common.GoogleApiAvailability;

public final class AvailabilityHandler extends CallbackHandler
{
    public final GoogleApiAvailability availability;
    public final Context context;

    public AvailabilityHandler(GoogleApiAvailability availability, Context context)
    {
        // Uses the constructing thread's looper, or the main looper on a thread that has none.
        super(Looper.myLooper() == null
                ? Looper.getMainLooper()
                : Looper.myLooper());

        this.availability = availability;
        this.context = context.getApplicationContext();
    }

    @Override
    public final void handleMessage(Message message)
    {
        if (message.what != 1) {
            return;
        }

        int status = availability.isGooglePlayServicesAvailable(context);
        if (availability.isUserResolvableError(status)) {
            availability.showErrorNotification(context, status);

        }
    }
}
