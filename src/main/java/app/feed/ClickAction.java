/*
 * Runs a toolbar item's click handler once a permission is granted, passing it the view captured
 * by the shared click listener and the item. A denial does nothing.
 */
package app.feed;

import android.view.View;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ClickAction implements PermissionCallback {
    public SharedTwoTargetClickListener target;

    public ToolBarItemModel item;

    public ClickAction(SharedTwoTargetClickListener target, ToolBarItemModel item) {
        this.target = target;
        this.item = item;
    }

    @Override
    public void onGranted() {
        Function2<View, ToolBarItemModel, Unit> onClick = item.onClick;
        // onClick is optional, so a grant with no handler does nothing.
        if (onClick != null)
            onClick.invoke((View) target.captured, item);

    }

    @Override
    public void onDenied(String[] permissions) {
    }
}
