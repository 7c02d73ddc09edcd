/*
 * Check listener that, when its button becomes checked, marks permission 2 as selected on the
 * PermissionSelectorView. It then passes 2 to the view's permission change callback, if one is
 * set.
 */
package app.feed;

import android.widget.CompoundButton;

import kotlin.jvm.functions.Function1;

public final class PermissionTwoCheckListener implements CompoundButton.OnCheckedChangeListener {
    public PermissionSelectorView permissionModel;

    public PermissionTwoCheckListener(PermissionSelectorView permissionSelectorView) {
        this.permissionModel = permissionSelectorView;
    }

    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean z) {
        // Unchecked events are ignored; only a change to checked updates the selection and
        // notifies.
        if (z) {
            this.permissionModel.setPermissionSelected(2);
            Function1 permissionChangeListener = this.permissionModel.permissionChangeListener;
            if (permissionChangeListener != null) {
                permissionChangeListener.invoke(2);
            }
        }
    }
}
