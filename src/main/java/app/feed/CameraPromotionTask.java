/*
 * Continuation run after a boolean task that builds and schedules the camera promotion dialog.
 * When the task succeeded with true and the manager has a state, it installs the click-flag and
 * show-report callbacks on that state. Then, unless the local test service reports a mock popup,
 * it builds a full-screen PromotionDialog, wires its three buttons and its dismiss and lifecycle
 * listeners, and posts it to PopupManager at low priority. A faulted or false result instead
 * resets CameraPromotionManager.isShowing.
 */
package app.feed;

import android.app.Activity;
import android.view.View;
import android.view.Window;

import com.ss.android.ugc.aweme.local.test.LocalTestApi;
import com.zhiliaoapp.musically.tg.R;

import kotlin.Unit;

public final class CameraPromotionTask<TTaskResult, TContinuationResult>
        implements Continuation {
    public CameraPromotionManager taskContext;
    public Activity hostActivity;
    public CameraPromotionData promotionRequest;
    public PopupTriggerScene callback;

    public CameraPromotionTask(CameraPromotionManager taskContext, Activity activity, CameraPromotionData promotionRequest, PopupTriggerScene callback) {
        this.taskContext = taskContext;
        this.hostActivity = activity;
        this.promotionRequest = promotionRequest;
        this.callback = callback;
    }

    @Override
    public final Object then(TaskExecutor task) {
        // Short-circuit order matters here: the result is cast and unboxed only after isFaulted
        // has returned false.
        if (!task.isFaulted() && (Boolean) task.getResult()) {

            {
                CameraPromotionManager manager = taskContext;
                Activity activity = hostActivity;
                CameraPromotionData promotionData = promotionRequest;
                PopupTriggerScene scene = this.callback;

                if (manager.state == null) {

                } else {

                    // These callbacks are installed before the mock-popup check, so they are set
                    // even when no dialog is built. PopupLifecycleObserver runs clickCallback when
                    // the popup shows and clears both callbacks on cancel or dismiss.
                    manager.state.callback = new ClickedFlagStorer();
                    manager.state.clickCallback = new PopupShowReporter(promotionData);

                    PromotionState state = manager.state;

                    boolean isMockPopup = EmptyRegistryHolder.registry.getService(LocalTestApi.class, false)
                            .isMockPopup();

                    if (isMockPopup) {

                    } else {
                        state.lastIndex = activity.hashCode();

                        PromotionDialog dialog = new PromotionDialog(activity);
                        PopupScheduleConfig config = dialog.config;
                        {
                            // Name and priority go on the dialog's schedule config before
                            // postCallback hands the dialog to PopupManager.
                            config.name = "CameraPromotion";
                            config.priority = PopupPriority.LOW;
                        }

                        dialog.setContentView(R.layout.xb);

                        Window window = dialog.getWindow();

                        if (window != null) {
                            // -1 is MATCH_PARENT, so the dialog window fills its parent in both
                            // width and height.
                            window.setLayout(-1, -1);
                        }

                        View add_friend = dialog.findViewById(R.id.c11);
                        View close = dialog.findViewById(R.id.c7z);
                        View shoot = dialog.findViewById(R.id.bpg);

                        {
                            // The add-friend and close buttons share one listener class and differ
                            // only in the selector argument. The shoot button gets its own
                            // listener, which also holds the promotion state and the data.
                            add_friend.setOnClickListener(new SharedTwoTargetClickListener(dialog, activity, 35));
                            close.setOnClickListener(new SharedTwoTargetClickListener(dialog, activity, 36));

                            View.OnClickListener shootListener = new CameraPromotionShootClickListener(dialog, state, activity, promotionData);
                            shoot.setOnClickListener(shootListener);
                        }

                        // Both listeners are attached before the dialog is posted below.
                        dialog.setOnDismissListener(new PromotionDismissListener(state, promotionData));
                        PopupHelper.setListener(dialog, new PopupLifecycleObserver(state, activity, dialog));

                        if (scene != null) {
                            PopupManager.postCallback(dialog, scene);
                        }
                        // when callback doesn't exist
                        else {
                            PopupManager.postCallback(dialog, null);
                        }
                    }
                }
            }

        } else {
            // A faulted or false task creates no dialog, so the static showing flag is cleared
            // here.
            CameraPromotionManager.isShowing = false;
        }
        return Unit.INSTANCE;
    }
}
