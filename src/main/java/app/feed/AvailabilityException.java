/*
 * Builds a readable message from a map of API keys to their ConnectionResult values.
 */
package app.feed;

import android.text.TextUtils;

import com.google.android.gms.common.ConnectionResult;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.Objects;

/**
 * An exception indicating that a set of Google Play services APIs are not available.
 */
public final class AvailabilityException extends Exception
{
    public final PlayServicesArrayMap<ApiKey<?>, ConnectionResult> connectionResults;

    public AvailabilityException(PlayServicesArrayMap<ApiKey<?>, ConnectionResult> connectionResults)
    {
        this.connectionResults = connectionResults;
    }

    @Override
    public final String getMessage()
    {
        // This stays true unless some result reports success. An empty map therefore also gives
        // the "None of the queried APIs are available. " prefix, with nothing after it.
        boolean noneAvailable = true;
        ArrayList messages = new ArrayList();
        Iterator iterator = this.connectionResults.keySet().iterator();

        while (iterator.hasNext()) {

            ApiKey<?> key = ((ApiKey<?>) iterator.next());
            ConnectionResult result = (ConnectionResult) this.connectionResults.get(key);
            Objects.requireNonNull(result, "");

            if (result.isSuccess()) {
                noneAvailable = false;
            }

            String name = key.api.name;
            String msg = String.valueOf(result);
            // Each entry becomes "name: result"; the extra 2 in the capacity is room for the ": "
            // separator.
            StringBuilder sb = new StringBuilder(String.valueOf(name).length() + 2 + String.valueOf(msg).length());
            sb.append(name).append(": ").append(msg);
            messages.add(sb.toString());
        }

        StringBuilder sb = new StringBuilder();
        String prefix;

        // For example, with two APIs where one connected and one failed, the message is "Some of
        // the queried APIs are unavailable. " followed by both entries joined by "; ".
        if (noneAvailable) {

            prefix = "None of the queried APIs are available. ";
        } else {

            prefix = "Some of the queried APIs are unavailable. ";
        }

        sb.append(prefix);
        sb.append(TextUtils.join("; ", messages));
        return sb.toString();
    }
}
