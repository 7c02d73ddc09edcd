/*
 * Builds and sends one "inner_push_disappear" analytics event for a push message. It records the
 * current video and its author, the push label, origin and timing, whether the user swiped the
 * popup away or it left by itself, the sending user when the template names one, and any extras
 * carried by the message. Errors, including checked JSON ones, are rethrown to the caller.
 */
package app.feed;

import com.ss.android.ugc.aweme.feed.model.Aweme;
import com.ss.android.ugc.aweme.profile.model.User;

import java.util.Collection;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import org.json.JSONObject;
import kotlin.jvm.internal.Lambda;

public final class PushDisappearReporter extends Lambda implements Function0 {
    public InnerPushMessage pushInfo;
    public boolean slideUp;

    public PushDisappearReporter(InnerPushMessage innerPushMessage, boolean z) {
        super(0);
        this.pushInfo = innerPushMessage;
        this.slideUp = z;
    }

    @Override
    public final Object invoke() {
        Collection collection;
        boolean z2;
        try {
            JSONObject jSONObject = new JSONObject();
            Aweme currentAweme = PushStatusReporter.getCurrentAweme();
            jSONObject.put("enter_from", "");
            String str = null;
            // With no current Aweme these values are null, and org.json's put with a null value
            // removes the key, so the event then lacks group_id and author_id. A null origin drops
            // push_from the same way.
            jSONObject.put("group_id", currentAweme != null ? currentAweme.aid : null);
            jSONObject.put("author_id", currentAweme != null ? currentAweme.getAuthorUid() : null);
            jSONObject.put("push_label", PushStatusReporter.getPushLabel(this.pushInfo));
            InnerPushTracker tracker = this.pushInfo.getTracker();
            PushPlatform pushPlatform = tracker.source;
            jSONObject.put("push_from", pushPlatform != null ? pushPlatform.value : null);
            // rule_id is sent as a string, and only for positive ids.
            if (this.pushInfo.ruleId > 0) {
                jSONObject.put("rule_id", String.valueOf(this.pushInfo.ruleId));
            }
            jSONObject.put("receive_interval", this.pushInfo.getTracker().durationMillis);
            this.pushInfo.getTracker();
            // show_interval is always sent as 0.
            jSONObject.put("show_interval", 0L);
            jSONObject.put("action_type", this.slideUp ? "slide_up" : "auto");
            PushUiTemplate pushUiTemplate = this.pushInfo.uiTemplate;
            if (pushUiTemplate != null) {
                collection = pushUiTemplate.fromUsers;
            } else {
                collection = null;
            }
            if (collection != null) {
                // from_user_id and uid are added only when the template has a non-empty fromUsers
                // list. The first user's uid is used, and the key is dropped if that user is null.
                z2 = !collection.isEmpty();
            } else {
                z2 = false;
            }
            if (z2) {
                PushUiTemplate pushUiTemplate2 = this.pushInfo.uiTemplate;
                if (pushUiTemplate2 != null) {
                    List<User> list = pushUiTemplate2.fromUsers;
                    if (list != null) {
                        User user = list.get(0);
                        if (user != null) {
                            str = user.getUid();
                        }
                    }
                }
                jSONObject.put("from_user_id", str);
                jSONObject.put("uid", AccountServiceDelegate.instance.getUid());
            }
            // Locally generated pushes also carry client_inner 1 and uid; if uid was already set
            // above, it is simply written again.
            if (this.pushInfo.source == PushPlatform.FROM_LOCAL) {
                jSONObject.put("client_inner", 1);
                jSONObject.put("uid", AccountServiceDelegate.instance.getUid());
            }
            String str2 = this.pushInfo.eventTracker;
            if (str2 != null) {
                // The message's event tracker string adds extra fields before the event is sent.
                PushStatusReporter.addExtras(str2, jSONObject);
            }
            AppLogEventTracker.logEventV3("inner_push_disappear", jSONObject);
            return Unit.INSTANCE;
        } catch (Throwable th) {
            // rethrow lets a checked exception such as JSONException leave invoke unchanged; the
            // throw keyword here only tells the compiler that the method ends.
            throw rethrow(th);
        }
    }

    // Rethrows checked exceptions without declaring them.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
