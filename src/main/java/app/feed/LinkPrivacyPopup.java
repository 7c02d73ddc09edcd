package app.feed;

import android.app.Activity;

import com.ss.android.ugc.aweme.linkbased.privacy_setting.model.LinkPrivacyPopupStatusResponse;

/**
 * The link privacy popup for one activity. LinkPrivacyPopupChecker makes it when the server says
 * the popup should show, keeps it on the presenter and hands it the server's status response.
 * force is the flag the checker was started with.
 */
public final class LinkPrivacyPopup {
    public final Activity activity;
    public final boolean force;
    public LinkPrivacyPopupStatusResponse statusResponse;

    public LinkPrivacyPopup(Activity activity, boolean force) {
        this.activity = activity;
        this.force = force;
    }
}
