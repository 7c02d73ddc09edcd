package app.feed;

import androidx.fragment.app.FragmentActivity;

/**
 * Opens an ad's landing URL. It applies only to a non-empty http URL whose type is 1.
 */
public class AdLandingPageAction extends AdActionBase {
    /**
     * Told whether the open succeeded and the request it answered (CallbackAdapterA); as in
     * CallbackBaseB, subclasses call it first and the base adds no handling.
     */
    public void onResult(boolean success, CallbackResult result) {
    }

    @Override
    public final boolean canHandle() {
        if (this.adData.urlInfo.url.length() == 0 || this.adData.urlInfo.type != 1) {
            return false;
        }
        return DownloadUtils.isHttpUrl(this.adData.urlInfo.url);
    }

    @Override
    public final boolean handleAction() {
        // Any context other than a FragmentActivity is cast to null and rejected.
        FragmentActivity hostActivity = (FragmentActivity) (!(this.context instanceof FragmentActivity) ? null : this.context);
        if (hostActivity == null) {
            return false;
        }
        AdWebBridge webBridge = AdServiceAccessor.getWebBridge();
        if (webBridge != null) {
            webBridge.requestLogin(hostActivity, this.adData.urlInfo.url, this.adData.urlInfo.title, null);
        }
        // Reports handled even when no web bridge is available and nothing opens.
        return true;
    }
}
