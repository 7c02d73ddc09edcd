/*
 * Handles SMS Retriever broadcasts. It pulls the first run of four or more digits from the
 * message, posts it as sms_verification_code on EventBus, and reports the outcome through
 * reportAutoFill. It then unregisters the shared receiver through ReceiverHelper.
 */
package app.feed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.BaseBundle;

import com.google.android.gms.common.api.Status;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import kotlin.text.MatchResult;
import kotlin.text.Regex;

import org.json.JSONObject;

public final class SmsCodeReceiver extends BroadcastReceiver {

    @Override
    public final void onReceive(Context context, Intent intent) {
        // Runs on every broadcast, before the action check: in the main process, with an active
        // and unpaused audio session, it starts the local push check.
        if (MainProcessUtils.isMainProcess(PlayerKitAppContext.application) && AudioSessionState.isActive() &&
                !AudioSessionState.paused) {
            LocalPushCheckScheduler.startCheck();
        }
        // A null intent or any other action reports code 1.
        if (!"com.google.android.gms.auth.api.phone.SMS_RETRIEVED".equals(intent != null ? intent.getAction() : null)) {
            SmsCodeReceiver.reportAutoFill(1);
            return;
        }
        BaseBundle extras = intent.getExtras();
        // Missing extras end the handling with no report.
        if (extras == null) {
            return;
        }
        Object obj = extras.get("com.google.android.gms.auth.api.phone.EXTRA_STATUS");
        if (!(obj instanceof Status)) {
            obj = null;
        }
        Status status2 = (Status) obj;
        // A missing or non-Status extra, or a status code other than 0, reports code 2; an absent,
        // non-string or empty message reports 3.
        if (status2 != null && status2.getStatusCode() == 0) {
            String message = null;
            Object obj2 = extras.get("com.google.android.gms.auth.api.phone.EXTRA_SMS_MESSAGE");
            if (obj2 instanceof String) {
                message = (String) obj2;
            }

            if (message == null || message.length() <= 0) {
                SmsCodeReceiver.reportAutoFill(3);
            } else {
                // Example: a message saying code 482913, expires in 5 yields 482913, since group 0
                // is the whole match and 5 is too short. A message with no such run reports
                // nothing but still unregisters.
                MatchResult find$default = new Regex("[0-9]{4,}").find(message, 0);
                if (find$default != null) {
                    List<String> groupValues = find$default.getGroupValues();
                    if (groupValues != null) {
                        String groups = (String) UrlListUtils.getOrNull(groupValues, 0);
                        if (groups != null) {
                            Map hashMap = new LinkedHashMap();
                            hashMap.put("verification_code", groups);
                            EventBus.post(EventFactory.newEvent("sms_verification_code", hashMap));
                            if (groups.length() > 0) {
                                Map hashMap2 = new LinkedHashMap();
                                hashMap2.put("platform", "phone");
                                AppEventLogger.logMap("receive_sms_code", hashMap2);
                                SmsCodeReceiver.reportAutoFill(0);
                            }

                        }

                    }

                }
                // Reached for every non-empty message, whether or not a code was found.
                ReceiverHelper.unregisterReceiver();
            }
        } else {
            SmsCodeReceiver.reportAutoFill(2);
        }
    }

    /**
     * Logs the code under auto_fill_sms with an empty JSON object.
     */
    public static void reportAutoFill(int errorCode) {
        EventLogger.log("auto_fill_sms", errorCode, new JSONObject());
    }
}
