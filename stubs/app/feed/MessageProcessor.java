package app.feed;

import android.content.Context;
import android.text.TextUtils;

import com.ss.android.ugc.aweme.push.manager.MessageShowHandler;

import org.json.JSONObject;

/**
 * Stand-in for the push SDK's message processor, which turns a received push payload into a
 * notification. The payload is a JSON object: "id" (the notification id), "title", "text",
 * "open_url" (the page a tap opens) and "image_url". It is shown through the app's own
 * notification code, as the app shows its local pushes (PushSettingsNavigator.buildNotification
 * with MessageShowHandler.genIntent, posted by NotificationSender); the SDK's image download,
 * in-app handling and receipts are not stood in for. A payload that is not JSON is dropped.
 */
public final class MessageProcessor {
    private MessageProcessor() {
    }

    public static void process(Context context, String message, int from) {
        if (TextUtils.isEmpty(message)) {
            return;
        }
        JSONObject payload;
        try {
            payload = new JSONObject(message);
        } catch (Exception e) {
            return;
        }
        PushInfo info = new PushInfo();
        info.title = payload.optString("title");
        info.text = payload.optString("text");
        info.openUrl = payload.optString("open_url");
        info.imageUrl = payload.optString("image_url");
        info.extra = new PushExtra();
        int id = (int) payload.optLong("id");
        new NotificationSender(context).show(id, PushSettingsNavigator.buildNotification(
                context, info, null, null, MessageShowHandler.genIntent(context, id, info), id));
    }
}
