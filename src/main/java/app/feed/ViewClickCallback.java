/*
 * On action, passes the target view's id to the dispatcher's target, cast to QuickCommentView,
 * with the keyboard flag set to true; dismiss and cancel do nothing.
 */
package app.feed;

import android.view.View;

public final class ViewClickCallback implements ActionListener {
    public SharedViewClickDispatcher view;
    public View targetView;

    public ViewClickCallback(SharedViewClickDispatcher view, View targetView) {
        this.view = view;
        this.targetView = targetView;
    }

    @Override
    public final void onAction() {
        {
            int id = targetView.getId();

            boolean isKeyboardShown = true;

            {
                ((QuickCommentView) view.target)
                        .onQuickAction(id, isKeyboardShown);
            }
        }
    }

    @Override
    public final void onDismiss() {
    }

    @Override
    public final void onCancel() {
    }
}
