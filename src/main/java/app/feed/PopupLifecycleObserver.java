/*
 * Reacts to the camera promotion popup's lifecycle. On show, it records the camera enter time,
 * shows the promotion panel, sets state.isDismissed, runs the click callback that
 * CameraPromotionTask installed, calls MainThreadPoster.post and schedules a delayed runnable. On
 * cancel or dismiss, it drops both state callbacks, and on dismiss alone it also cancels
 * MainThreadPoster.
 */
package app.feed;

import Y.ARunnableS0S0200000_1;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.ss.android.ugc.aweme.HomePageServiceImpl;

public final class PopupLifecycleObserver
        implements PopupEventListener {
    public PromotionState popupHost;
    public Activity activity;
    public PromotionDialog popup;

    public PopupLifecycleObserver(PromotionState state, Activity activity, PromotionDialog popup) {
        this.popupHost = state;
        this.activity = activity;
        this.popup = popup;
    }

    @Override
    public final void onEvent(PopupEvent event) {
        if (event == PopupEvent.ON_POPUP_SHOW) {

            PromotionState state = this.popupHost;
            HomePageServiceImpl
                    .getHomePageService(false)
                    .recordCameraEnterTime();

            {
                PanelManagerHolder.getManager();
                PanelManager.showPanel(DialogType.CAMERA_PROMOTION_DIALOG);
            }

            {
                state.isDismissed = true;
            }

            {
                ClickCallback clickCallback = popupHost.clickCallback;
                if (clickCallback != null) {
                    clickCallback.onClick();
                }
            }

            MainThreadPoster.post();

            Activity activity = this.activity;

            PromotionDialog dialog = popup;

            {
                Looper looper = Looper.getMainLooper();

                // The delay is in milliseconds, so the runnable holding the dialog and activity
                // runs about five seconds after the show.
                new Handler(looper).postDelayed(
                        new ARunnableS0S0200000_1(dialog, activity, 57), 5000L);
            }
        }

        // This is a separate check rather than an else. Once the callbacks are cleared, a later
        // show on this state finds no click callback unless CameraPromotionTask installs them
        // again.
        if (event == PopupEvent.ON_POPUP_CANCEL || event == PopupEvent.ON_POPUP_DISMISS) {

            {
                popupHost.callback = null;
            }

            {
                popupHost.clickCallback = null;
            }

            if (event == PopupEvent.ON_POPUP_DISMISS) {
                MainThreadPoster.cancel();
            }
        }
    }
}
