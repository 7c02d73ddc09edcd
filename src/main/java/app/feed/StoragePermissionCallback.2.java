package app.feed;

import lambdas.MergedRunnable;

import android.os.Handler;
import android.os.Looper;

public final class StoragePermissionCallback implements PermissionCallback {
    public final PublishLogicFragment presenter;

    public StoragePermissionCallback(PublishLogicFragment publishLogicFragment) {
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
