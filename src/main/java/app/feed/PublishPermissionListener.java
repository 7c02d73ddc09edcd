package app.feed;

/**
 * PublishSettingsFragment's listener for its publish switches: a change of comment, duet or stitch
 * permission becomes the edit view model's new flags (setEditFlags, the other two flags kept),
 * and the public switch sets the publish setting's enabled flag; the settings view is then
 * brought up to date. The text and location fields and the save-to-device switch are kept by the
 * views that edit them, so those callbacks only refresh the view.
 */
public final class PublishPermissionListener implements PermissionChangeListener {
    public final PublishSettingsFragment fragment;

    public PublishPermissionListener(PublishSettingsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onAllowCommentChanged(boolean z) {
        EditorViewModel vm = fragment.getEditViewModel();
        PrivacySettingsData flags = vm.editFlags;
        vm.setEditFlags(new PrivacySettingsData(z, flags.allowDuet, flags.allowStitch));
        fragment.updatePermissionView();
    }

    @Override
    public void onAllowDuetChanged(boolean z) {
        EditorViewModel vm = fragment.getEditViewModel();
        PrivacySettingsData flags = vm.editFlags;
        vm.setEditFlags(new PrivacySettingsData(flags.allowComment, z, flags.allowStitch));
        fragment.updatePermissionView();
    }

    @Override
    public void onAllowStitchChanged(boolean z) {
        EditorViewModel vm = fragment.getEditViewModel();
        PrivacySettingsData flags = vm.editFlags;
        vm.setEditFlags(new PrivacySettingsData(flags.allowComment, flags.allowDuet, z));
        fragment.updatePermissionView();
    }

    @Override
    public void onDescriptionChanged(String str) {
        fragment.updatePermissionView();
    }

    @Override
    public void onLocationChanged(String str) {
        fragment.updatePermissionView();
    }

    @Override
    public void onPublicChanged(boolean z) {
        fragment.getEditViewModel().getEditContext().publishSetting.enabled = z;
        fragment.updatePermissionView();
    }

    @Override
    public void onSaveLocalChanged(boolean z) {
        fragment.updatePermissionView();
    }

    @Override
    public void onTitleChanged(String str) {
        fragment.updatePermissionView();
    }
}
