/*
 * Answers the "getSettings" bridge call with a fixed settings map: a feedback configuration parsed
 * from an embedded JSON literal, plus two boolean flags that are both false. handle builds the
 * map, passes it to the base class's sendResult with an empty message, and rethrows any failure
 * unchecked through sneakyThrow. getThreadType asks for the call to run on the IO thread.
 */
package app.feed;

import java.util.LinkedHashMap;
import java.util.Map;

import org.json.JSONObject;

public final class FeedbackGetSettingsMethod extends BaseBridgeMethod2 {
    public final String methodName = "getSettings";

    @Override
    public final void handle(MapReader params, MapListener callback, BridgeRuntime x) {
        try {
            // LinkedHashMap keeps the keys in the order they are put below.
            Map result = new LinkedHashMap<>();
            // The literal never changes, so every call parses the same text; any edit must keep it
            // valid JSON, or the JSONObject constructor throws on each call.
            String feedbackJsonString = "{\n\"disable_upload_region\": [\"US\"],\n\"fe_help\": \"app://webview/?url=https%3a%2f%2fwww.app.example%2ffalcon%2ffe_app_common%2ffaq%2ffeedback%2f%3Fhide_nav_bar%3D1%26is_lite%3D1&hide_nav_bar=1\",\n\"fe_record\": \"app://webview/?url=https%3A%2F%2Fwww.app.example%2Finapp%2Ffeedback%2Frecord%3Fis_lite%3D1%26from_type%3Dfeedback_notification_comfirm&hide_nav_bar=1\",\n\"fe_record_feedback_and_help_page\": \"app://webview/?url=https%3A%2F%2Fwww.app.example%2Finapp%2Ffeedback%2Frecord%3Fis_lite%3D1%26from_type%3Dfeedback_and_help_page&hide_nav_bar=1\",\n\"fe_record_feedback_submission_page\": \"app://webview/?url=https%3A%2F%2Fwww.app.example%2Finapp%2Ffeedback%2Frecord%3Fis_lite%3D1%26from_type%3Dfeedback_submission_page&hide_nav_bar=1\",\n\"normal_entry\": \"app://webview/?url=https%3A%2F%2Fwww.app.example%2Finapp%2Ffeedback%2Fmain%2F%3Fhide_nav_bar%3D1%26is_lite%3D1&hide_nav_bar=1\",\n\"not_logged_in\": \"app://webview/?url=https%3A%2F%2Fwww.app.example%2Finapp%2Ffeedback%2Fmain%2F%3Fid%3D5678%26hide_nav_bar%3D1%26is_lite%3D1&hide_nav_bar=1\",\n\"photo_auth_entry\": \"app://webview/?url=https%3A%2F%2Fwww.app.example%2Finapp%2Ffeedback%2Fmain%2F%3Fid%3D5716%26hide_nav_bar%3D1%26is_lite%3D1&hide_nav_bar=1\"\n}";
            JSONObject feedbackObject = new JSONObject(feedbackJsonString);
            result.put("feedback_conf", feedbackObject);
            result.put("enable_report_inbox", false);
            result.put("enable_6_digit_sms_verification", false);
            // The result is sent with an empty message string.
            String msg = "";
            BaseBridgeMethod2.sendResult(callback, result, msg);
        } catch (Throwable thrown) {
            // A failure from parsing or sending leaves handle as an unchecked throw, so the
            // callback gets no result when the JSON fails to parse.
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public final String getName() {
        return this.methodName;
    }

    @Override
    public final ThreadType getThreadType() {
        return ThreadType.IO;
    }

    // Rethrows the checked exception unchanged without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
