/*
 * Completes a URL from a network response: when the JSON body has a non-empty "verify_ticket", it
 * is appended as a query parameter, and the resulting URL string goes to the callback either way.
 */
package app.feed;

import android.net.Uri;

import kotlin.jvm.functions.Function1;

import org.json.JSONObject;

public final class VerifyTicketCallback extends BaseCallback {

    public Function1 callback;

    public Uri.Builder uriBuilder;

    @Override
    public void onResponse(ApiResponse response) {
        String verifyTicket = null;
        JsonResponse jsonResponse = (JsonResponse) response;
        JSONObject jsonObject;
        if (jsonResponse != null && (jsonObject = jsonResponse.jsonObject) != null) {
            // optString returns an empty string for a missing key, so a missing ticket falls
            // through to the plain URL.
            verifyTicket = jsonObject.optString("verify_ticket");
        }

        if (CharSequenceSearchUtils.isNotEmpty(verifyTicket)) {
            callback.invoke(uriBuilder.appendQueryParameter("verify_ticket", verifyTicket != null ? verifyTicket : "").toString());
            return;
        }
        callback.invoke(uriBuilder.toString());
    }

    public VerifyTicketCallback(Function1 callback1, Uri.Builder uri) {
        super();
        this.callback = callback1;
        this.uriBuilder = uri;
    }
}
