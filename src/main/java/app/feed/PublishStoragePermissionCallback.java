package app.feed;

import lambdas.MergedRunnable;

import android.os.Handler;
import android.os.Looper;

/**
 * The publish page's storage permission answer: a denial turns local saving and the share type off
 * and refreshes the page; a grant continues on the main thread.
 */
public final class PublishStoragePermissionCallback implements PermissionCallback {
    public final PublishLogicFragment presenter;

    public PublishStoragePermissionCallback(PublishLogicFragment publishLogicFragment) {
        this.presenter = publishLogicFragment;
    }

    @Override
    public final void onDenied(String[] strArr) {
        this.presenter.getPublishContext();
        AppSettings.setSaveLocal(false);
        this.presenter.getPublishContext();
        AppSettings.setShareType("");
        this.presenter.refreshPublishSettings();
        ShareItemsView shareItemsView = this.presenter.permissionView;
        this.presenter.getPublishContext();
        shareItemsView.setCheckItem(AppSettings.getShareType());
    }

    @Override
    public final void onGranted() {
        // Posting to the main looper runs the follow-up on the main thread, whatever thread
        // reports the grant.
        new Handler(Looper.getMainLooper()).post(new MergedRunnable(this, 90));
    }
}
