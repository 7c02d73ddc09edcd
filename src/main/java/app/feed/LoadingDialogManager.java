/*
 * Singleton that owns the one progress dialog used while modules download. show builds a
 * ProgressAlertDialog on the top valid activity, links it to the current ProgressHandler, queues
 * that handler's timer message and sets loading. While loading is set, a further show only
 * re-shows the existing dialog. dismiss fills the bar, clears the handler's messages, closes the
 * dialog and resets the percent counters, so the next show starts from zero.
 */
package app.feed;

import android.app.Activity;
import android.content.DialogInterface;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.bytedance.ies.ugc.appcontext.ActivityStack;
import com.zhiliaoapp.musically.tg.R;
import com.ss.android.ugc.aweme.loadreport.LoadingCancelListener;
import com.ss.android.ugc.aweme.loadreport.ScenarioReportTask;

import java.lang.ref.WeakReference;

public class LoadingDialogManager {
    /**
     * Null before the first successful show and again after dismiss.
     */
    public volatile ProgressAlertDialog progressDialog;
    /**
     * Set by show once a dialog has been built and cleared by dismiss. While it is true, show does
     * not build a new dialog.
     */
    public volatile boolean loading;
    public static volatile LoadingDialogManager instance;
    public ProgressHandler defaultHandler = new LinearState();
    public ProgressHandler progressHandler;
    /** The progress tracker an install controller picked for the current download; null when none. */
    public ProgressHandler tracker;
    /** Whether the picked tracker is the simulated one. */
    public boolean simulated;

    /**
     * Double-checked locking: the volatile instance field makes the fully built object visible to
     * other threads.
     */
    public static LoadingDialogManager getInstance() {
        if (instance == null) {
            synchronized (LoadingDialogManager.class) {
                if (instance == null)
                    instance = new LoadingDialogManager();
            }
        }
        return instance;
    }

    /**
     * Falls back to the LinearState default and stores it, so later calls return the same handler
     * until setState replaces it.
     */
    public final ProgressHandler getMessageHandler() {
        if (progressHandler == null) {
            progressHandler = defaultHandler;
        }
        return progressHandler;
    }

    /**
     * The progress handler that drives the dialog, the same one getMessageHandler() returns.
     */
    public final ProgressHandler getState() {
        return getMessageHandler();
    }

    /**
     * Passing null makes the next getMessageHandler fall back to the default handler.
     */
    public final void setState(ProgressHandler state) {
        this.progressHandler = state;
    }

    public String message;
    public String enterFrom;
    public volatile Boolean silent;

    /**
     * A null argument keeps the earlier value.
     */
    public final void setEnterFrom(String enterFrom) {
        if (enterFrom != null) {
            this.enterFrom = enterFrom;
        }
    }

    /**
     * Runs the report on the logger's executor; show passes stayTime 0 when the dialog first
     * appears.
     */
    public static void sendLoadingEvent(String eventName, String enterFrom, int stayTime) {
        TaskExecutor.execute(new ScenarioReportTask(enterFrom, stayTime, eventName), AppEventLogger.getExecutor(), null);
    }

    public final void show(String enterFrom, String message, Boolean silent, final DialogInterface.OnCancelListener onCancelListener) {
        // A new dialog is built only when none is loading and a non-null enterFrom is given.
        // Otherwise control falls through to the re-show branch at the end.
        if (!this.loading && enterFrom != null) {
            this.message = message;
            this.enterFrom = enterFrom;
            this.silent = silent;
            Activity activity = ActivityStack.getValidTopActivity();
            // Without a valid top activity nothing is built and loading stays false, so a later
            // call can try again.
            if (activity == null) {
                return;
            }
            new WeakReference<>(activity);
            this.progressDialog = new ProgressAlertDialog(activity, R.style.lw);
            ProgressAlertDialog progressAlertDialog = this.progressDialog;
            // An empty message falls back to the string resource R.string.ea8.
            if (TextUtils.isEmpty(this.message)) {
                progressAlertDialog.setMessage(progressAlertDialog.getContext().getString(R.string.ea8));
            } else {
                progressAlertDialog.setMessage(this.message);
            }
            // Back presses and outside taps can't close the dialog. The caller's cancel listener
            // is wrapped in a LoadingCancelListener stored on the dialog.
            progressAlertDialog.setCancelable(false);
            progressAlertDialog.setCanceledOnTouchOutside(false);
            progressAlertDialog.setIndeterminate(false);
            progressAlertDialog.listener = new LoadingCancelListener(this, onCancelListener);
            // The progress handler keeps the dialog so that its messages and updates can act on
            // it.
            getMessageHandler().dialog = progressAlertDialog;
            // A finishing activity gets no shown dialog, no timer message and no show event.
            // loading is still set below, so later shows take the re-show branch until dismiss.
            if (!activity.isFinishing()) {
                progressAlertDialog.show();
                ProgressAlertDialog progressAlertDialog5 = this.progressDialog;
                // The icon and layout are adjusted only once the dialog reports its views are
                // ready.
                if (progressAlertDialog5.viewsReady) {
                    ImageView imageView2 = (ImageView) progressAlertDialog5.findViewById(R.id.bqo);
                    if (imageView2 != null) {
                        imageView2.setAlpha(1.0f);
                        imageView2.setVisibility(View.VISIBLE);
                        View findViewById = progressAlertDialog5.findViewById(R.id.buj);
                        if (findViewById != null) {
                            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                            layoutParams.gravity = 1;
                            // Gravity 1 is Gravity.CENTER_HORIZONTAL. The 10 dp bottom margin is
                            // converted to pixels for this activity's density.
                            layoutParams.setMargins(0, 0, 0, (int) DensityHelper.dpToPx(activity, 10.0f));
                            findViewById.setLayoutParams(layoutParams);
                        }
                        imageView2.setOnClickListener(new SharedTwoTargetClickListener(imageView2, progressAlertDialog5, 50));
                    }
                }
                // Message 1 reaches the handler's onMessage after 2000 ms. dismiss removes it if
                // the dialog closes first.
                getMessageHandler().handler.sendEmptyMessageDelayed(1, 2000);
                sendLoadingEvent("loading_page_show", this.enterFrom, 0);
            }
            this.loading = true;
            return;
        }
        // Re-show path: enterFrom and silent are cleared, and any existing dialog is shown again
        // if its activity isn't finishing.
        this.silent = null;
        this.enterFrom = null;
        if (this.progressDialog != null && !this.progressDialog.getActivity().isFinishing()) {
            this.progressDialog.show();
        }
    }

    public final void dismiss() {
        if (this.progressDialog != null) {
            // Math.min(100, 100) is 100, so the bar is set to full before closing.
            this.progressDialog.setProgress(Math.min(100, 100));
        }
        ProgressHandler messageHandler = getMessageHandler();
        // Messages 1 to 3 are removed by code, then removeCallbacksAndMessages(null) empties the
        // rest of the queue.
        messageHandler.handler.removeMessages(1);
        messageHandler.handler.removeMessages(2);
        messageHandler.handler.removeMessages(3);
        messageHandler.handler.removeCallbacksAndMessages(null);
        if (this.progressDialog != null && !this.progressDialog.getActivity().isFinishing()) {
            this.progressDialog.dismiss();
        }
        // Cleared even when the activity was finishing and no dismiss was called, so the next show
        // builds a fresh dialog.
        this.progressDialog = null;
        this.loading = false;
        ProgressHandler messageHandler2 = getMessageHandler();
        // Both counters must be reset because calcPercent never returns less than lastPercent.
        messageHandler2.percent = 0;
        messageHandler2.lastPercent = 0;
    }
}
