/*
 * Reports a monitor event when a target comment or video reply is missing from a loaded comment
 * list, tagging the case with an error code and message plus the comment id.
 */
package app.feed;

import org.json.JSONObject;

public final class CommentNoTargetReporter {
    public static void reportMissingTarget(String cid, boolean isCommentTarget) {
        try {
            JSONObject jSONObject = new JSONObject();
            // isCommentTarget picks error_code 0 with the comment message; otherwise error_code 1
            // with the video reply message.
            if (isCommentTarget) {
                jSONObject.put("error_code", 0);
                jSONObject.put("error_msg", "Target comment is not in result list.");
            } else {
                jSONObject.put("error_code", 1);
                jSONObject.put("error_msg", "Target video reply is not in result list.");
            }
            jSONObject.put("cid", cid);
            AsyncMonitor.logEvent("comment_no_target_comment", jSONObject, null, null);
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    // Rethrows a checked exception without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable throwable) throws T {
        // The cast to T is erased at runtime, so no ClassCastException occurs and the original
        // throwable propagates unchanged; the method never returns normally.
        throw (T) throwable;
    }
}
