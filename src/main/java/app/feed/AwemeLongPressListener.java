/*
 * Opens the long-press options UI for a feed item. It broadcasts a show_long_press_dialog event
 * and builds one of two dialog types. It then pauses the page state and shows the options panel.
 * The static LongPressDialogState.isShowing flag stops a second dialog from being created while
 * the first is up.
 */
package app.feed;

import android.app.Dialog;
import android.content.Context;

import com.ss.android.ugc.aweme.feed.model.Aweme;

public final class AwemeLongPressListener implements AwemeListener {
    public AbsFeedFragment host;

    public AwemeLongPressListener(AbsFeedFragment feedFragment) {
        this.host = feedFragment;
    }

    /**
     * Does nothing while the progress bar is being dragged, in ZOOM mode, for a null
     * aweme, or when the fragment has no activity.
     */
    @Override
    public final void onAweme(Aweme aweme) {
        AbsFeedFragment feedFragment = this.host;
        if (!feedFragment.isDraggingProgress() && ClearModeTracker.currentMode != ClearModeState.ZOOM && aweme != null && feedFragment.getActivity() != null) {
            AppEventCenter.INSTANCE.isMainThread().dispatchEvent(new KeyValuePair("show_long_press_dialog", (Object) null));
            String enterFrom = feedFragment.getEnterFrom();
            String enterFromFor = feedFragment.getRequestId(aweme);
            PageArgs pageArgs = feedFragment.getFeedContext();
            // The flag is set before the dialog is built, so a repeat long press skips creation.
            // Nothing in this method sets it back to false.
            if (!LongPressDialogState.isShowing) {
                LongPressDialogState.isShowing = true;
                Context context = pageArgs.getContext();
                // Share type 0 picks RepostOptionDialog; any other value picks
                // LongPressPanelDialog.
                if (LongPressShareExp.getLongPressShareType() == 0) {
                    LongPressDialogState.dialog = new RepostOptionDialog(context, aweme, enterFrom, enterFromFor, pageArgs, (byte) 0);
                } else {
                    LongPressDialogState.dialog = new LongPressPanelDialog(context, aweme, enterFrom, enterFromFor, pageArgs);
                }
                LongPressDialogState.dialog.setOnDismissListener(new ForwardingDismissListener(DialogDismissHandler.INSTANCE));
                if (LongPressDialogState.dialog != null) {
                    LongPressDialogState.dialog.show();
                }
                AutoScrollManager.dispatchPageState(PageStatus.STATE_PAUSE);
            }
            // These two calls run on every accepted long press, including when a dialog was
            // already showing.
            PanelManagerHolder.getManager();
            PanelManager.showPanel(DialogType.OPTIONS_DIALOG);
        }
    }
}
