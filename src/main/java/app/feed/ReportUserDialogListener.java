/*
 * On any dialog button, builds a report-page link for the fragment's user and opens it in the
 * in-app webview through SchemeRouter. Nothing happens when no user is loaded. The button index is
 * ignored.
 */
package app.feed;

import android.content.DialogInterface;
import android.net.Uri;

import com.ss.android.ugc.aweme.profile.model.User;

import org.json.JSONObject;

public final class ReportUserDialogListener implements DialogInterface.OnClickListener {
    public OthersProfileFragment viewModel;

    public ReportUserDialogListener(OthersProfileFragment othersProfileFragment) {
        this.viewModel = othersProfileFragment;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        try {
            User user = this.viewModel.user;
            if (user != null) {
                // The base address comes from the configured schema settings, so the report page
                // can change without code changes.
                Uri.Builder buildUpon = Uri.parse(ProfileNavigator.schemaSettings.reportPageUrl).buildUpon();
                buildUpon.appendQueryParameter("report_type", "user");
                // object_id and owner_id both carry the same uid, because the reported object is
                // the user.
                buildUpon.appendQueryParameter("object_id", user.getUid());
                buildUpon.appendQueryParameter("owner_id", user.getUid());
                JSONObject jSONObject = new JSONObject();
                // extra carries a JSON object such as {"unique_id": "..."}.
                jSONObject.put("unique_id", user.uniqueId);
                buildUpon.appendQueryParameter("extra", jSONObject.toString());
                buildUpon.appendQueryParameter("lang", LocaleProvider.getLanguage());
                // The click time is sent in epoch milliseconds.
                buildUpon.appendQueryParameter("click_start_time", String.valueOf(System.currentTimeMillis()));
                // Encoding the whole inner URL keeps its own query parameters from being read as
                // parameters of the webview link.
                String url = "aweme://webview?url=" + Uri.encode(buildUpon.build().toString());
                SchemeRouter.instance.open(url);
            }
        } catch (Throwable th) {
            // Every failure, including a JSONException from put, propagates to the caller
            // unchanged.
            throw sneakyThrow(th);
        }
    }

    // Rethrows checked exceptions such as JSONException without declaring them.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased at runtime, so it never throws a ClassCastException; the
        // original throwable is thrown as it is.
        throw (T) thrown;
    }
}
