package app.feed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.ss.android.ugc.aweme.main.homepage.MainActivity;

/**
 * Intents that take the user back into the app after a deep link or an outside page: to the home
 * page, or back to an activity already in the stack.
 */
public final class IntentFactory {
    private IntentFactory() {
    }

    /** The home page, reusing the one in the stack. */
    public static Intent create(Context context) {
        Intent intent = new Intent(context, MainActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        return intent;
    }

    /** Brings the given activity of the stack back to the front. */
    public static Intent create(Context context, Activity target) {
        Intent intent = new Intent(context, target.getClass());
        intent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
        return intent;
    }
}
