/*
 * Shows a progress dialog with a circular bar, a percent label, a message, a title and an optional
 * close button. Each setter records its value and touches views only after onCreate has set
 * viewsReady. onCreate then binds the views and replays the stored state, so configuration may
 * happen before showing. create configures a determinate dialog with a range of 0 to 100 and shows
 * it only for the tracked current activity. dismiss is forced onto the main thread and closes the
 * dialog only while the owning activity is alive. A back press logs how many seconds the dialog
 * has been open.
 */
package app.feed;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ss.android.ugc.aweme.dialog.CloseClickListener;
import com.zhiliaoapp.musically.tg.R;

import java.lang.ref.WeakReference;

import org.json.JSONException;
import org.json.JSONObject;

public final class ProgressAlertDialog extends AlertDialog implements DialogInterface.OnKeyListener {
    public CancelViewListener listener;
    public boolean viewsReady;
    public CharSequence message;
    public boolean indeterminate;
    public int progress;
    public Drawable overlayDrawable;
    public String pendingMessage;
    public long startTime;
    public TextView messageView;
    public CircularProgressBar progressBar;
    public TextView titleView;
    public ImageView closeButton;
    public TextView percentView;
    public View container;
    public boolean percentVisible;
    public int maxProgress;
    /**
     * Filled instead of activity when feature flag 2 is set in the constructor, so this dialog
     * does not keep the activity alive.
     */
    public WeakReference<Activity> activityRef;
    public Activity activity;

    public static ProgressAlertDialog create(Context context, String str, boolean z, CancelViewListener cancelViewListener) {
        ProgressAlertDialog progressAlertDialog = new ProgressAlertDialog(context, 3);
        progressAlertDialog.setCancelable(false);
        progressAlertDialog.setIndeterminate(false);
        progressAlertDialog.setMaxProgress(100);
        progressAlertDialog.setMessage(str);
        progressAlertDialog.setTitleText(null);
        // Before show, viewsReady is false, so these calls only store values for onCreate to
        // apply.
        progressAlertDialog.updatePercentVisibility();
        if (context instanceof Activity) {
            Activity currentActivity = ActivityTracker.instance.getCurrentActivity();
            Activity activity = (Activity) context;
            // An Activity that is not the tracked current one gets an unshown dialog with no close
            // button and no listener.
            if (activity != currentActivity) {
                return progressAlertDialog;
            }
            if (!activity.isFinishing()) {
                progressAlertDialog.show();
            }
        }
        // The first show runs onCreate, so viewsReady is already true here if the dialog was
        // shown. For a non-Activity context only the listener is stored.
        if (z) {
            if (progressAlertDialog.viewsReady && progressAlertDialog.closeButton != null) {
                progressAlertDialog.closeButton.setVisibility(View.VISIBLE);
                progressAlertDialog.closeButton.setOnClickListener(new CloseClickListener(progressAlertDialog));
            }
            progressAlertDialog.listener = cancelViewListener;
        }
        return progressAlertDialog;
    }

    private void setTitleText(String str) {
        // A null or empty title leaves the title view as the layout has it; the value is kept
        // either way.
        if (this.viewsReady && this.titleView != null && !TextUtils.isEmpty(str)) {
            this.titleView.setText(str);
            DensityUtils.setVisibility(this.titleView, 0);
        }
        this.pendingMessage = str;
    }

    /**
     * Uses INVISIBLE rather than GONE, so the percent label keeps its space in the layout.
     */
    private void updatePercentVisibility() {
        if (this.viewsReady) {
            if (this.percentVisible) {
                this.percentView.setVisibility(View.VISIBLE);
            } else {
                this.percentView.setVisibility(View.INVISIBLE);
            }
        }
    }

    private void setMaxProgress(int i) {
        if (this.viewsReady) {
            this.progressBar.setMaxProgress(i);
        }
        this.maxProgress = i;
    }

    private void dismissIfAttached() {
        // Closes only when the owning activity is known and not finishing. The bar is looked up
        // again if onCreate never ran, and if it is still missing the dialog stays open.
        if (getActivity() != null && !getActivity().isFinishing()) {
            try {
                if (this.progressBar != null || (this.progressBar = (CircularProgressBar) findViewById(R.id.c7x)) != null) {
                    this.progressBar.stop();
                    super.dismiss();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    public final Activity getActivity() {
        // The same flag chose in the constructor which of the two fields was filled; the other
        // stays null.
        if (FeatureBitmask.hasFlags(2)) {
            return this.activityRef != null ? this.activityRef.get() : null;
        }
        return this.activity;
    }

    public final void setProgress(int i) {
        if (this.viewsReady) {
            // Example: 40 shows 40% and moves the bar to 40.
            this.percentView.setText(i + "%");
            this.progressBar.setProgress(i);
        }
        this.progress = i;
    }

    public final void setIndeterminate(boolean z) {
        if (this.viewsReady) {
            this.progressBar.setIndeterminate(z);
            // 4 is View.INVISIBLE, so an indeterminate bar hides the percent label but keeps its
            // space.
            this.percentView.setVisibility(z ? 4 : 0);
        }
        this.indeterminate = z;
    }

    public final void layoutViews(Context context) {
        ImageView imageView;
        // Runs only after onCreate and only when the close button exists in the layout.
        if (this.viewsReady && (imageView = (ImageView) findViewById(R.id.bqo)) != null) {
            imageView.setAlpha(1.0f);
            imageView.setVisibility(View.VISIBLE);
            View findViewById = findViewById(R.id.buj);
            if (findViewById != null) {
                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                // Gravity 1 is Gravity.CENTER_HORIZONTAL. The bottom margin is 10 dp converted to
                // pixels for this context.
                layoutParams.gravity = 1;
                layoutParams.setMargins(0, 0, 0, (int) DensityUtils.dpToPx(context, 10.0f));
                findViewById.setLayoutParams(layoutParams);
            }
            imageView.setOnClickListener(new SharedTwoTargetClickListener(imageView, this, 50));
        }
    }

    public ProgressAlertDialog(Context context, int i) {
        super(context, i);
        this.percentVisible = true;
        this.maxProgress = 100;
        // A context that is not an Activity fills neither field, so getActivity returns null and
        // dismiss never closes the dialog.
        if ((context instanceof Activity) && !FeatureBitmask.hasFlags(2)) {
            this.activity = (Activity) context;
        } else if (context instanceof Activity) {
            this.activityRef = new WeakReference<>((Activity) context);
        }
    }

    @Override // android.app.Dialog
    public final void dismiss() {
        Runnable dismissTask = () -> dismissIfAttached();
        // Dismissal must run on the main thread; calls from other threads are posted to it.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            dismissTask.run();
        } else {
            new Handler(Looper.getMainLooper()).post(dismissTask);
        }
    }

    @Override // android.app.AlertDialog, android.app.Dialog
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.a24);
        this.container = findViewById(R.id.cma);
        this.messageView = (TextView) findViewById(R.id.cb3);
        this.progressBar = (CircularProgressBar) findViewById(R.id.c7x);
        this.titleView = (TextView) findViewById(R.id.cu8);
        this.closeButton = (ImageView) findViewById(R.id.bqo);
        this.percentView = (TextView) findViewById(R.id.ci9);
        // Set before the replay below so each setter reaches the views. Order matters:
        // setIndeterminate and updatePercentVisibility both set the percent label's visibility,
        // and the later call wins.
        this.viewsReady = true;
        setMessage(this.message);
        setIndeterminate(this.indeterminate);
        setMaxProgress(this.maxProgress);
        setProgress(this.progress);
        setTitleText(this.pendingMessage);
        updatePercentVisibility();
        Drawable drawable = this.overlayDrawable;
        if (drawable != null) {
            setContainerBackground(drawable);
        }
        setOnKeyListener(this);
        // Start of the span that onKey reports.
        this.startTime = System.currentTimeMillis();
    }

    @Override // android.content.DialogInterface.OnKeyListener
    public final boolean onKey(DialogInterface dialogInterface, int i, KeyEvent keyEvent) {
        // Only KEYCODE_BACK with ACTION_DOWN is logged. Returning false leaves the key to
        // normal dialog handling.
        if (i != KeyEvent.KEYCODE_BACK || keyEvent.getAction() != KeyEvent.ACTION_DOWN) {
            return false;
        }
        long currentTimeMillis = System.currentTimeMillis();
        JSONObject jSONObject = new JSONObject();
        try {
            // Integer division drops the fraction: a dialog open for 2500 ms logs 2.
            jSONObject.put("time", (currentTimeMillis - this.startTime) / 1000);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        AsyncMonitor.logEvent("ug_save_video_click_back", jSONObject);
        return false;
    }

    @Override // android.app.AlertDialog
    public final void setMessage(CharSequence charSequence) {
        if (this.viewsReady) {
            this.messageView.setText(charSequence);
            this.messageView.setVisibility(TextUtils.isEmpty(charSequence) ? 8 : 0);
        }
        this.message = charSequence;
    }

    private void setContainerBackground(Drawable drawable) {
        if (this.viewsReady) {
            // The given drawable is the bottom layer, with the R.drawable.a78 drawable drawn over
            // it.
            this.container.setBackground(new LayerDrawable(new Drawable[]{drawable, ContextCompatUtils.getDrawable(getContext(), R.drawable.a78)}));
        }
        // Kept so onCreate can apply it when the dialog is first shown.
        this.overlayDrawable = drawable;
    }
}
