/*
 * Opens a confirm-cancel bottom sheet for a running publish when the progress fragment's cancel
 * control is tapped; taps are debounced by the value 1000 passed to the base class. It acts only
 * when publish retry is enabled, the publish runs in the background, more than 15 seconds have
 * passed since it started, no dialog is showing and the activity is not finishing.
 */
package app.feed;

import androidx.fragment.app.FragmentActivity;
import android.app.Activity;
import android.view.View;

import com.zhiliaoapp.musically.tg.R;

import kotlin.jvm.functions.Function0;

public final class PublishCancelClickListener extends IntervalDebouncedClickListener {
    public BasePublishProgressFragment fragment;

    public PublishCancelClickListener(BasePublishProgressFragment fragment) {
        super(1000);
        this.fragment = fragment;
    }

    @Override
    public final void onDebouncedClick(View v) {
        if (PublishFailRetryConfig.isPublishRetryEnabled()) {
            // Example: a startTime of 10000 and a current time of 26000 give 16000 > 15000, so
            // cancelling is offered. A gap of exactly 15000 is not enough, and a startTime of -1
            // never qualifies.
            CreationInfo creationInfo = fragment.creationInfo;
            // Cancelling is only offered for background publishes running longer than 15 seconds.
            boolean canCancel = creationInfo != null
                    && creationInfo.startTime != -1L
                    && creationInfo.config.context.serviceParams.isBackground
                    && System.currentTimeMillis() - creationInfo.startTime > 15000;

            CreativeToolLog.debug("AbstractPublishProgressFragment", "onClick, checkCanCancelPublish: " + canCancel);
            if (canCancel) {
                BasePublishProgressFragment frag = fragment;
                Activity currentActivity = frag.getActivity();
                CreativeToolLog.debug("AbstractPublishProgressFragment", "showCancelDialog, isDialogShowing: " + frag.isDialogShowing +
                        ", activityIsFinished: " + (currentActivity != null ? currentActivity.isFinishing() : null));

                if (!frag.isDialogShowing) {
                    Activity activity = frag.getActivity();
                    if (activity == null || activity.isFinishing()) return;

                    // The flag is set before either branch, so later taps do nothing while it
                    // stays true, including when the sheet is skipped.
                    frag.isDialogShowing = true;
                    FragmentActivity hostActivity = frag.getActivity();
                    // Both actions are LazyInitializers bound to the fragment. confirmAction goes
                    // only to the sheet's button row. skipAction runs directly when the cancel
                    // dialog is disabled and is otherwise also given to the button row.
                    LazyInitializer confirmAction = new LazyInitializer(frag, 284);
                    Function0 skipAction = new LazyInitializer(frag, 285);

                    CreativeToolLog.debug("AbstractPublishProgressFragment", "showPublishCancelDialog");
                    BottomSheet cancelSheet = null;
                    if (!PublishManager.getInstance().isCancelDialogEnabled()) {
                        CreativeToolLog.debug("AbstractPublishProgressFragment", "skip showing the cancel dialog");
                        skipAction.invoke();
                    } else {
                        BottomSheetBuilder builder = new BottomSheetBuilder(hostActivity);
                        builder.setTitle(R.string.ckh);
                        builder.setMessage(R.string.ckg);
                        ButtonRowSectionKt.withButtonRow(builder, new CreationCallback(hostActivity, confirmAction, skipAction, 4));
                        builder.cancelable = false;
                        cancelSheet = new BottomSheet(builder);
                        cancelSheet.getDialog().show();
                    }
                    // Assigned in both branches, so cancelSheet becomes null when the dialog was
                    // skipped.
                    frag.cancelSheet = cancelSheet;
                }
            }
        }
    }
}
