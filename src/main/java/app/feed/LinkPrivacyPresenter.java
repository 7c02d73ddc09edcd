package app.feed;

import android.content.Context;
import android.content.SharedPreferences;

import com.bytedance.ies.ugc.aweme.network.RetrofitFactory;
import com.bytedance.keva.Keva;
import com.bytedance.keva.KevaImpl;
import com.ss.android.ugc.aweme.linkbased.privacy_setting.service.LinkPrivacyPopupAPI;

/**
 * The link privacy popup's server API and its per-account "already shown" flags, one boolean keyed
 * by uid in the "link_privacy_popup" repo (written through Keva, read as SharedPreferences of the
 * same name).
 */
public final class LinkPrivacyPresenter {
    public static final String REPO = "link_privacy_popup";

    public LinkPrivacyPopupAPI api;

    /** The popup made by the last check that found it should show; null before that. */
    public LinkPrivacyPopup popup;

    /** Created on first use and kept. */
    public final LinkPrivacyPopupAPI getApi() {
        if (api == null) {
            api = RetrofitFactory.getInstance().createBuilder(ApiConfig.API_HOST).create(LinkPrivacyPopupAPI.class);
        }
        return api;
    }

    /**
     * Logs an action on the link privacy popup ("show" once the server recorded it as shown),
     * with whether the check was forced.
     */
    public static void logPopupEvent(boolean force, String action) {
        java.util.HashMap<String, String> params = new java.util.HashMap<>();
        params.put("action_type", action);
        params.put("is_force", force ? "1" : "0");
        EventRecordLogger.sendEvent(REPO, params);
    }

    public final Keva getPrefs() {
        return KevaImpl.getRepo(REPO, 0);
    }

    public final SharedPreferences getPreferences() {
        return AppEnvironmentHolder.application.getSharedPreferences(REPO, Context.MODE_PRIVATE);
    }
}
