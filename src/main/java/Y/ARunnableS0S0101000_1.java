/*
 * Runs one of nineteen small UI and media tasks, picked by $t, through a single Runnable: the
 * constructor stores a target object in l0, an int argument in i1 and the selector in $t, and
 * run() passes this instance to the matching static run$N body. Each body casts l0 to the type it
 * expects, so the selector and the object supplied must agree or the cast throws
 * ClassCastException. Several bodies fit i1 into a range before using it, such as dialog progress
 * in 0..100, a thumb offset inside the slider width or a list index. The same instance may be
 * posted again by its own body.
 */
package Y;

import app.feed.NetworkConnectivityListener;
import app.feed.AbsFeedFragment;
import app.feed.AbstractPhotoViewHolder;
import app.feed.ActivityTracker;
import app.feed.CommentViewHolder;
import app.feed.CountDownSoundManager;
import common.IconButtonHolder;
import common.IndicatorGroup;
import app.feed.KeyValuePair;
import app.feed.AppEventCenter;
import app.feed.MainThreadCallbackNotifier;
import app.feed.MainThreadProgressNotifier;
import app.feed.MediaPlayerHolder;
import app.feed.MusicViewHolder;
import app.feed.ApplicationDelegate;
import app.feed.ProgressAlertDialog;
import app.feed.RtlUtils;
import app.feed.ShootWayFragment;
import app.feed.AnchoredPopupToastBuilder;
import app.feed.ToastHelper;
import app.feed.VideoDecoder;
import app.feed.VolumeSlider;

import android.app.Activity;
import android.graphics.SurfaceTexture;
import android.graphics.drawable.ColorDrawable;
import android.os.Handler;
import android.os.Looper;
import android.view.ContextThemeWrapper;
import android.view.View;
import android.view.ViewGroup;

import com.ss.android.ugc.aweme.creativetool.sysshare.ToolsSystemShareActivity;
import com.ss.android.vesdklite.log.LELogcat;
import com.zhiliaoapp.musically.tg.R;

public class ARunnableS0S0101000_1 implements Runnable {
    public final int $t;
    public Object l0;
    public int i1;

    /**
     * The selector comes last and the int before it, so new ARunnableS0S0101000_1(holder, 40, 5)
     * later runs run$5 with i1 = 40.
     */
    public ARunnableS0S0101000_1(Object obj, int i, int i2) {
        this.$t = i2;
        this.l0 = obj;
        this.i1 = i;
    }

    /**
     * l0 must be an ACallableS4S0100000_1 whose own l0 is an IconButtonHolder; i1 is used as a
     * drawable resource id for the icon.
     */
    public static final void run$0(ARunnableS0S0101000_1 runnable) {
        ((IconButtonHolder) ((ACallableS4S0100000_1) runnable.l0).l0).button.setEnabled(true);
        ((IconButtonHolder) ((ACallableS4S0100000_1) runnable.l0).l0).iconView.setImageResource(runnable.i1);
    }

    /**
     * Lazily builds the progress dialog on the first call and then pushes clamped progress into it
     * on every call, so repeated posts with rising i1 drive one dialog.
     */
    public static final void run$1(ARunnableS0S0101000_1 runnable) {
        int i = 0;
        // A dialog is only created when none exists yet and the notifier is dismissible; without a
        // current activity nothing is created and the update block below finds no dialog.
        if (((MainThreadCallbackNotifier) runnable.l0).listener == null && ((MainThreadCallbackNotifier) runnable.l0).dismissible) {
            ContextThemeWrapper currentActivity = ActivityTracker.INSTANCE.getCurrentActivity();
            if (currentActivity != null) {
                // The silent flag only chooses which of two message strings the dialog shows.
                String string = ((MainThreadCallbackNotifier) runnable.l0).silent ? currentActivity.getResources().getString(R.string.d3m) : currentActivity.getResources().getString(R.string.e4_);
                MainThreadCallbackNotifier mainThreadCallbackNotifier = (MainThreadCallbackNotifier) runnable.l0;
                mainThreadCallbackNotifier.listener = ProgressAlertDialog.create(currentActivity, string, mainThreadCallbackNotifier.blocking, ((MainThreadCallbackNotifier) runnable.l0).cancelListener);
                // The show event is dispatched once, at creation, not on later progress updates.
                AppEventCenter.INSTANCE.getDispatcher().dispatch(new KeyValuePair("dialog_download_show", null));
                ProgressAlertDialog progressAlertDialog = ((MainThreadCallbackNotifier) runnable.l0).listener;
                if (progressAlertDialog != null) {
                    progressAlertDialog.setProgress(0);
                }
            }
        }
        if (((MainThreadCallbackNotifier) runnable.l0).dismissible) {
            ProgressAlertDialog progressAlertDialog2 = ((MainThreadCallbackNotifier) runnable.l0).listener;
            if (progressAlertDialog2 != null && progressAlertDialog2.isShowing()) {
                // Clamps i1 into 0..100: 150 becomes 100, -5 leaves i at 0, and 42 passes through
                // unchanged.
                int i2 = runnable.i1;
                if (i2 >= 100) {
                    i = 100;
                } else if (i2 >= 0) {
                    i = i2;
                }
                progressAlertDialog2.setProgress(i);
            }
        }
    }

    /**
     * Works like run$1 but skips the dismissible check, uses one fixed message, creates a
     * non-blocking dialog with no cancel listener and dispatches no event.
     */
    public static final void run$2(ARunnableS0S0101000_1 runnable) {
        int i = 0;
        if (((MainThreadProgressNotifier) runnable.l0).listener == null) {
            ContextThemeWrapper currentActivity2 = ActivityTracker.INSTANCE.getCurrentActivity();
            if (currentActivity2 != null) {
                ((MainThreadProgressNotifier) runnable.l0).listener = ProgressAlertDialog.create(currentActivity2, currentActivity2.getResources().getString(R.string.ejb), false, null);
                ProgressAlertDialog progressAlertDialog3 = ((MainThreadProgressNotifier) runnable.l0).listener;
                if (progressAlertDialog3 != null) {
                    progressAlertDialog3.setProgress(0);
                }
            }
        }
        ProgressAlertDialog progressAlertDialog4 = ((MainThreadProgressNotifier) runnable.l0).listener;
        if (progressAlertDialog4 != null && progressAlertDialog4.isShowing()) {
            // Same clamp as run$1: values of 100 or more give 100 and negatives give 0.
            int i3 = runnable.i1;
            if (i3 >= 100) {
                i = 100;
            } else if (i3 >= 0) {
                i = i3;
            }
            progressAlertDialog4.setProgress(i);
        }
    }

    /**
     * i1 is taken as a packed ARGB colour, not a resource id.
     */
    public static final void run$3(ARunnableS0S0101000_1 runnable) {
        ((CommentViewHolder) runnable.l0).itemView.setBackground(new ColorDrawable(runnable.i1));
    }

    /**
     * Places the slider thumb from the pixel offset in i1, mirrored for right-to-left layouts and
     * kept inside the measured width.
     */
    public static final void run$4(ARunnableS0S0101000_1 runnable) {
        int width = ((VolumeSlider) runnable.l0).thumb.getWidth();
        if (RtlUtils.isContextRtl(((VolumeSlider) runnable.l0).getContext())) {
            // In RTL the offset is measured from the right edge: with width 300, thumb 20 and i1
            // 100, x = 200; with i1 10, x = 290 overflows and is pulled back to 280.
            int measuredWidth = ((VolumeSlider) runnable.l0).getMeasuredWidth() - runnable.i1;
            if (measuredWidth < 0) {
                measuredWidth = 0;
            } else if (measuredWidth + width > ((VolumeSlider) runnable.l0).getMeasuredWidth()) {
                measuredWidth = ((VolumeSlider) runnable.l0).getMeasuredWidth() - width;
            }
            ((VolumeSlider) runnable.l0).thumb.setX((float) measuredWidth);
            return;
        }
        int i4 = runnable.i1;
        // In LTR the thumb's right edge sits at i1: i1 = 100 gives x = 80, i1 = 10 (below the
        // thumb width) gives 0, and i1 = 295 overflows and gives 300 - 20 = 280.
        int measuredWidth2 = i4 >= width ? (i4 + width > ((VolumeSlider) runnable.l0).getMeasuredWidth() ? ((VolumeSlider) runnable.l0).getMeasuredWidth() : i4) - width : 0;
        ((VolumeSlider) runnable.l0).thumb.setX((float) measuredWidth2);
    }

    /**
     * Polls playback position against the end position in i1 (milliseconds, as MediaPlayer
     * reports); stops and releases the player once that point is reached.
     */
    public static final void run$5(ARunnableS0S0101000_1 runnable) {
        // If the holder is already released or playback is paused, the loop ends here without
        // stopping or releasing.
        if (!((MediaPlayerHolder) runnable.l0).released && ((MediaPlayerHolder) runnable.l0).mediaPlayer.isPlaying()) {
            int currentPosition = ((MediaPlayerHolder) runnable.l0).mediaPlayer.getCurrentPosition();
            if (currentPosition < runnable.i1) {
                if (((MediaPlayerHolder) runnable.l0).indexListener != null) {
                    ((MediaPlayerHolder) runnable.l0).indexListener.onIndexChanged(currentPosition);
                }
                // Keeps polling until the end position is reached.
                ((MediaPlayerHolder) runnable.l0).handler.post(runnable);
                return;
            }
            ((MediaPlayerHolder) runnable.l0).mediaPlayer.stop();
            ((MediaPlayerHolder) runnable.l0).release();
        }
    }

    /**
     * Plays the countdown sound selected by i1.
     */
    public static final void run$6(ARunnableS0S0101000_1 runnable) {
        ((CountDownSoundManager) runnable.l0).playInternal(runnable.i1);
    }

    public static final void run$7(ARunnableS0S0101000_1 runnable) {
        // Moves the tab container so its bottom edge lands at i1: i1 = 500 with height 120 gives
        // topMargin 380.
        ViewGroup.LayoutParams layoutParams = ((ShootWayFragment) ((AwS0S0100000_1) runnable.l0).l0).tabContainer.getLayoutParams();
        // Non-margin layout params get no offset, but the container is still made visible below.
        if (layoutParams instanceof ViewGroup.MarginLayoutParams) {
            ViewGroup.MarginLayoutParams marginLayoutParams = (ViewGroup.MarginLayoutParams) layoutParams;
            marginLayoutParams.topMargin = runnable.i1 - ((ShootWayFragment) ((AwS0S0100000_1) runnable.l0).l0).tabContainer.getHeight();
            ((ShootWayFragment) ((AwS0S0100000_1) runnable.l0).l0).tabContainer.setLayoutParams(marginLayoutParams);
        }
        ((ShootWayFragment) ((AwS0S0100000_1) runnable.l0).l0).tabContainer.setVisibility(View.VISIBLE);
    }

    /**
     * Shows a toast for the two known error codes only; any other code shows nothing, yet the
     * delayed follow-up is posted in every case.
     */
    public static final void run$8(ARunnableS0S0101000_1 runnable) {
        int i5 = runnable.i1;
        if (i5 == -3002) {
            ToastHelper.create((ToolsSystemShareActivity) runnable.l0, R.string.dwc).show();
        } else if (i5 == -3001) {
            ToastHelper.create((ToolsSystemShareActivity) runnable.l0, R.string.cg9).show();
        }
        // The follow-up runs on the main looper 2000 ms later, wrapping this runnable with
        // selector 147.
        new Handler(Looper.getMainLooper()).postDelayed(new ARunnableS2S0100000_1(runnable, 147), 2000);
    }

    public static final void run$9(ARunnableS0S0101000_1 runnable) {
        // Forwards the level in i1 together with the delegate's attachedFlag.
        ApplicationDelegate.trimMemory(runnable.i1, ((ApplicationDelegate) runnable.l0).attachedFlag);
    }

    /**
     * Clears pendingRunnable after firing so the fragment no longer treats this slide event as
     * waiting.
     */
    public static final void run$10(ARunnableS0S0101000_1 runnable) {
        ((AbsFeedFragment) runnable.l0).mobSlideEvent(runnable.i1);
        ((AbsFeedFragment) runnable.l0).pendingRunnable = null;
    }

    /**
     * Routes i1 to handleReady once the holder reports ready, otherwise to handlePending.
     */
    public static final void run$11(ARunnableS0S0101000_1 runnable) {
        if (((AbstractPhotoViewHolder) runnable.l0).isReady()) {
            ((AbstractPhotoViewHolder) runnable.l0).handleReady(runnable.i1);
            return;
        }
        ((AbstractPhotoViewHolder) runnable.l0).handlePending(runnable.i1);
    }

    public static final void run$12(ARunnableS0S0101000_1 runnable) {
        ((MusicViewHolder) runnable.l0).getCollectButton().setChecked(runnable.i1 == 1, false);
    }

    /**
     * Skips the toast when the activity is finishing or destroyed, since it is built from that
     * activity.
     */
    public static final void run$13(ARunnableS0S0101000_1 runnable) {
        if (!((Activity) runnable.l0).isFinishing() && !((Activity) runnable.l0).isDestroyed()) {
            Activity activity = (Activity) runnable.l0;
            AnchoredPopupToastBuilder toastBuilder2 = new AnchoredPopupToastBuilder(activity);
            toastBuilder2.setTextRes(runnable.i1);
            toastBuilder2.show();
        }
    }

    /**
     * Same toast as run$13 but shown without the finishing or destroyed check.
     */
    public static final void run$14(ARunnableS0S0101000_1 runnable) {
        Activity activity2 = (Activity) runnable.l0;
        AnchoredPopupToastBuilder toastBuilder22 = new AnchoredPopupToastBuilder(activity2);
        toastBuilder22.setTextRes(runnable.i1);
        toastBuilder22.show();
    }

    /**
     * Identical to run$14: builds and shows an anchored toast from the string resource in i1.
     */
    public static final void run$15(ARunnableS0S0101000_1 runnable) {
        Activity activity3 = (Activity) runnable.l0;
        AnchoredPopupToastBuilder toastBuilder23 = new AnchoredPopupToastBuilder(activity3);
        toastBuilder23.setTextRes(runnable.i1);
        toastBuilder23.show();
    }

    /**
     * Maps i1 to lifecycle calls: 0 stops the listener, 1 starts it, other values are ignored.
     */
    public static final void run$16(ARunnableS0S0101000_1 runnable) {
        int i6 = runnable.i1;
        if (i6 == 0) {
            ((NetworkConnectivityListener) runnable.l0).onStop();
        } else if (i6 == 1) {
            ((NetworkConnectivityListener) runnable.l0).onStart();
        }
    }

    public static final void run$17(ARunnableS0S0101000_1 runnable) {
        // An index at or beyond the dot list size is ignored, so a stale position does nothing.
        if (runnable.i1 < ((IndicatorGroup) runnable.l0).dotViews.size()) {
            ((IndicatorGroup) runnable.l0).dotViews.get(runnable.i1).setAlpha(1.0f);
            ((IndicatorGroup) runnable.l0).dotViews.get(runnable.i1).setImageResource(R.drawable.a_t);
        }
    }

    /**
     * Creates the decoder's SurfaceTexture on the texture name in i1 and then signals whichever
     * thread is waiting for it.
     */
    public static final void run$18(ARunnableS0S0101000_1 runnable) {
        LELogcat.Log(2, "VEVideoDecoder", "mTextureHandler run...");
        ((VideoDecoder) runnable.l0).surfaceTexture = new SurfaceTexture(runnable.i1);
        ((VideoDecoder) runnable.l0).surfaceTexture.setOnFrameAvailableListener(((VideoDecoder) runnable.l0).frameAvailableListener, null);
        // textureReady is set inside the lock before notify, so a waiter that checks the flag
        // under the same lock cannot miss the signal.
        synchronized (((VideoDecoder) runnable.l0).textureLock) {
            LELogcat.Log(2, "VEVideoDecoder", "create surfaceTexture done and notify!");
            ((VideoDecoder) runnable.l0).textureReady = true;
            ((VideoDecoder) runnable.l0).textureLock.notify();
        }
    }

    // $t selects which body runs.
    @Override
    public final void run() {
        switch (this.$t) {
            case 0:
                run$0(this);
                return;
            case 1:
                run$1(this);
                return;
            case 2:
                run$2(this);
                return;
            case 3:
                run$3(this);
                return;
            case 4:
                run$4(this);
                return;
            case 5:
                run$5(this);
                return;
            case 6:
                run$6(this);
                return;
            case 7:
                run$7(this);
                return;
            case 8:
                run$8(this);
                return;
            case 9:
                run$9(this);
                return;
            case 10:
                run$10(this);
                return;
            case 11:
                run$11(this);
                return;
            case 12:
                run$12(this);
                return;
            case 13:
                run$13(this);
                return;
            case 14:
                run$14(this);
                return;
            case 15:
                run$15(this);
                return;
            case 16:
                run$16(this);
                return;
            case 17:
                run$17(this);
                return;
            case 18:
                run$18(this);
                return;
            // Selectors outside 0..18 are ignored rather than throwing.
            default:
                return;
        }
    }
}
