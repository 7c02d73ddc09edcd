package app.feed;

import android.content.Context;

/**
 * Plain stand-in for the sign-in services library's table of connection error messages: the texts
 * it shows for each ConnectionResult code live in that library's resources and appear nowhere in
 * the tree, so no message is given (null) and the updating dialog shows only its progress bar.
 */
public final class ErrorStrings {
    private ErrorStrings() {
    }

    public static String getErrorString(Context context, int errorCode) {
        return null;
    }
}
