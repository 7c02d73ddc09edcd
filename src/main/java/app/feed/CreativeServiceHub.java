package app.feed;

import com.google.gson.Gson;

/**
 * Single access point for the draft, JSON, navigation, permission, upload speed, upload auth key
 * and user services.
 */
public interface CreativeServiceHub {
    DraftManager getDraftManager();

    Gson getGson();

    CreativeNavigator getNavigator();

    ShareSupportProvider getShareSupportProvider();

    UploadSpeedController getUploadSpeedController();

    UploadAuthKeyStore getUploadAuthKeyStore();

    CreativeUserInfoProvider getUserInfoProvider();

    /** Holder of the context a creation flow works in, released when the flow's activity ends. */
    ReleasableValueHolder<android.content.Context> getContextHolder();
}
