/*
 * Logs a click_feedback_entrance event and opens the fixed feedback page through the scheme
 * router. Null or empty entry values are logged as empty strings, and a null context skips both
 * the event and the navigation.
 */
package app.feed;

import android.content.Context;
import android.text.TextUtils;

public final class FeedbackLauncher {
    public static void openFeedback(Context context, String enterFrom, String enterMethod) {
        if (context == null) {
            return;
        }
        String from = TextUtils.isEmpty(enterFrom) ? "" : enterFrom;
        String method = TextUtils.isEmpty(enterMethod) ? "" : enterMethod;
        EventParams params = new EventParams();
        params.put("enter_method", method);
        params.put("enter_from", from);
        AppEventLogger.logMap("click_feedback_entrance", params.map);
        SchemeRouter.router.open("https://www.app.example/falcon/app/feedback/main/index.html#/?hide_nav_bar=1&is_lite=1&entrance=login_page_lite");
    }
}
