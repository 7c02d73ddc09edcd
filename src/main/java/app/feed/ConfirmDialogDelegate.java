/*
 * Shows an install confirmation on an activity using the given install settings, and reports which
 * dialog type it is.
 */
package app.feed;

import android.app.Activity;

public interface ConfirmDialogDelegate {

    void confirm(Activity context, InstallConfig config);

    int getDialogType();
}
