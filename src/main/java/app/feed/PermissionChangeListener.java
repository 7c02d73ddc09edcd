/*
 * Callbacks for single publish-setting changes: comment, duet and stitch permissions, public
 * visibility, local save, description, location and title.
 */
package app.feed;

public interface PermissionChangeListener {
    void onAllowCommentChanged(boolean z);

    void onAllowDuetChanged(boolean z);

    void onAllowStitchChanged(boolean z);

    void onDescriptionChanged(String str);

    void onLocationChanged(String str);

    void onPublicChanged(boolean z);

    void onSaveLocalChanged(boolean z);

    void onTitleChanged(String str);
}
