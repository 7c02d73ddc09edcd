/*
 * Shows a popup on an activity using the given text resource and reports back through
 * PopupActions.
 */
package app.feed;

import android.app.Activity;

public interface PopupShower {
    void show(Activity activity, PermissionTextRes text, PopupActions actions);
}
