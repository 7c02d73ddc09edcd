/*
 * Shows a non-cancelable loading dialog on the current activity and dismisses it. show() does
 * nothing when the activity is finishing or the dialog is already showing, and it discards a
 * hidden dialog. When no activity is tracked yet, show() registers a permanent observer on the
 * resumed-activity LiveData instead of showing anything. showDialog() builds the dialog on the
 * current activity, keeps only a weak reference to that host, and starts the spinner after
 * showing. dismiss() stops the spinner and clears the dialog, checking the host first.
 */
package app.feed;

import kotlin.jvm.internal.Ref.BooleanRef;
import Y.AwS3S0300000_1;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;

import androidx.lifecycle.LiveData;

import com.zhiliaoapp.musically.tg.R;

import java.lang.ref.Reference;
import java.lang.ref.WeakReference;

/**
 * Controller for login dialog
 */
public final class LoginDialogController {
    /**
     * Held weakly so the controller does not keep the host activity alive; dismiss() treats a
     * cleared reference as a gone host.
     */
    public WeakReference<Activity> activityRef;
    public Dialog dialog;
    public LoadingSpinner loadingView;

    public static final LazyFactoryValue loadingTag = LazyFactory.lazy(StringTable.getString(705));

    public LoginDialogController(byte flag) {
    }

    /**
     * Observes the tracked activity until one becomes available.
     */
    private void observeActivity() {
        LiveData data = ActivityTracker.resumedActivities;
        // Starts false and is passed, together with this controller and the LiveData, to the
        // observer created below.
        BooleanRef handled = new BooleanRef();
        handled.element = false;
        Reference reference = (Reference) data.getValue();
        if (reference != null) {
            Activity activity = (Activity) reference.get();
            if (activity != null) {
                activity.getLocalClassName();
            }
        }
        // observeForever is not tied to any lifecycle, so the observer stays registered until it
        // is removed explicitly.
        data.observeForever(new AwS3S0300000_1(this, handled, data, 1));
    }

    public final void show() {
        Activity current = ActivityTracker.instance.getCurrentActivity();
        // A null current activity passes this check and is handled below by waiting for one.
        if (current != null && current.isFinishing())
            return;
        if (this.dialog != null) {
            // A showing dialog is left as it is; a hidden one is dismissed and dropped so that a
            // new one gets built.
            if (dialog.isShowing())
                return;
            dialog.dismiss();
            dialog = null;
        }

        if (ActivityTracker.instance.getCurrentActivity() == null) {
            observeActivity();
            return;
        }

        showDialog();
    }

    public final void dismiss() {
        Activity host = activityRef == null ? null : activityRef.get();

        // If the host is gone or destroyed, the method only clears dialog and returns, so the
        // next show() builds a fresh one.
        if (host == null) {
            this.dialog = null;
            return;
        }

        if (host.isDestroyed()) {
            this.dialog = null;
            return;
        }

        // The spinner is stopped before the dialog is dismissed, the reverse of the order in which
        // showDialog starts them.
        if ((this.dialog != null) && this.dialog.isShowing()) {

            if (loadingView != null)
                loadingView.stop();

            dialog.dismiss();

        }

        // Cleared even when the dialog was not showing, so the next show() builds a new dialog.
        this.dialog = null;
    }

    public final void showDialog() {

        if (ActivityTracker.instance.getCurrentActivity() == null) return;

        Activity host = ActivityTracker.instance.getCurrentActivity();

        // The host is read again after the null check, and only a weak reference to it is kept.
        this.activityRef = new WeakReference<>(host);

        dialog = new Dialog(activityRef.get(), R.style.lz);

        dialog.setContentView(R.layout.zc);
        // Non-cancelable, so a back press does not close it; it is closed through dismiss().
        dialog.setCancelable(false);

        loadingView = dialog.findViewById(R.id.bwh);
        if (loadingView != null)
            loadingView.setVisibility(View.VISIBLE);

        if (dialog == null) return;

        dialog.show();
        // The spinner starts only after the dialog has been shown.
        if (loadingView != null)
            loadingView.start();

    }

}
