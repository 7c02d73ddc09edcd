/*
 * Permission callback for the editor: a grant makes the fragment start observing its view models,
 * and a denial shows its confirm dialog with no follow-up action.
 */
package app.feed;

import kotlin.jvm.functions.Function1;

/**
 * 发布页的权限回调。
 */
public final class PublishPermissionCallback implements PermissionCallback {

    public DraftEditor fragment;

    public PublishPermissionCallback(DraftEditor fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onGranted() {
        fragment.observeViewModels();
    }

    @Override
    public final void onDenied(String[] permissions) {
        fragment.showConfirmDialog((kotlin.jvm.functions.Function0) null);
    }
}
