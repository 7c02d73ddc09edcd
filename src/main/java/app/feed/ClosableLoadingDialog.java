/*
 * Shows a borderless progress dialog with a message line, an animated progress view and a close
 * button whose visibility follows a mode from 1 to 3: hidden, shown, or left to a task posted 5
 * seconds after creation. Progress and messages set before onCreate are only stored. onCreate
 * inflates the layout, sets viewsReady and replays the stored progress, so callers may configure
 * the dialog before showing it. Progress only moves forward, and with showPercent the number and a
 * percent sign follow a fixed string resource.
 */
package app.feed;

import Y.ARunnableS2S0100000_1;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import com.zhiliaoapp.musically.tg.R;

public final class ClosableLoadingDialog extends ProgressDialog implements DialogInterface.OnKeyListener {
    /**
     * Filled in by DialogFactory.createDialogWithCallback after construction.
     */
    public LoadingDialogCloseCallback callback;
    public ViewGroup container;
    public ImageView closeButton;
    public TextView messageView;
    public BaseBuilderView progressView;
    /**
     * False until onCreate has found the views; setters check it before touching them.
     */
    public boolean viewsReady;
    /**
     * Highest progress accepted so far; starts at 0.
     */
    public int progress;
    public final boolean showPercent;
    /**
     * A DialogConstants value from 1 to 3. onCreate uses it minus 1 as an array index, so any
     * other value throws there.
     */
    public final int visibilityMode;

    @Override
    public final boolean onKey(DialogInterface dialogInterface, int i, KeyEvent keyEvent) {
        return false;
    }

    public ClosableLoadingDialog(Context context, int i, boolean z, byte b) {
        super(context, R.style.lo);
        this.visibilityMode = i;
        this.showPercent = z;
    }

    public ClosableLoadingDialog(Context context, boolean z, int i) {
        this(context, i, z, (byte) 0);
    }

    /** The close-button mode as an enum: its position plus 1 is the DialogConstants value. */
    public ClosableLoadingDialog(Context context, boolean z, VisibilityMode mode) {
        this(context, mode.ordinal() + 1, z, (byte) 0);
    }

    @Override // android.app.ProgressDialog, android.app.Dialog
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.zb);
        this.container = (ViewGroup) findViewById(R.id.cma);
        this.closeButton = (ImageView) findViewById(R.id.bqo);
        this.messageView = (TextView) findViewById(R.id.cig);
        this.progressView = (BaseBuilderView) findViewById(R.id.crr);
        // Example: visibilityMode 3 reads SWITCH_MAP[2], which holds 3, so the VISIBLE_AFTER_5S
        // case runs. The case labels are the same values 1 to 3.
        switch (VisibilityModeMap.SWITCH_MAP[this.visibilityMode - 1]) {
            case DialogConstants.GONE:
                ImageView imageView = this.closeButton;
                if (imageView != null) {
                    imageView.setVisibility(View.GONE);
                    break;
                }
                break;
            case DialogConstants.VISIBLE:
                ImageView imageView2 = this.closeButton;
                if (imageView2 != null) {
                    imageView2.setVisibility(View.VISIBLE);
                    break;
                }
                break;
            case DialogConstants.VISIBLE_AFTER_5S:
                ViewGroup viewGroup = this.container;
                if (viewGroup != null) {
                    // The button's visibility is not set here; this mode relies on the task posted
                    // to run 5000 ms later on the container's message queue.
                    viewGroup.postDelayed(new ARunnableS2S0100000_1(this, 320), 5000L);
                    break;
                }
                break;
        }
        Window window = getWindow();
        if (window != null) {
            // Color 0 is fully transparent, so only the layout's own background shows.
            window.setBackgroundDrawable(new ColorDrawable(0));
        }
        // viewsReady must be true before setProgress so the stored value is drawn. The call passes
        // the forward-only check because it equals the stored progress.
        this.viewsReady = true;
        setProgress(this.progress);
        BaseBuilderView progressBuilder = this.progressView;
        if (progressBuilder != null) {
            Context context = getContext();
            BuilderFactory builderFactory = new BuilderFactory(context);
            // The factory is initialized before it is handed to the view, and start runs only
            // after setBuilder.
            builderFactory.init();
            progressBuilder.setBuilder(builderFactory);
        }
        BaseBuilderView progressBuilder2 = this.progressView;
        if (progressBuilder2 != null) {
            progressBuilder2.start();
        }
        // Taps outside the dialog do not close it.
        setCanceledOnTouchOutside(false);
        ImageView imageView3 = this.closeButton;
        if (imageView3 != null) {
            imageView3.setOnClickListener(new SharedViewClickDispatcher(this, 219));
        }
    }

    @Override // android.app.ProgressDialog, android.app.AlertDialog
    public final void setMessage(CharSequence cs) {
        super.setMessage(cs);
        // Before onCreate only the base ProgressDialog receives the text.
        if (this.viewsReady) {
            TextView tv = this.messageView;
            if (tv != null) {
                tv.setText(cs);
            }
            TextView tv2 = this.messageView;
            if (tv2 != null) {
                // 8 is View.GONE and 0 is View.VISIBLE, so an empty or null message hides the
                // line.
                int visibility = TextUtils.isEmpty(cs) ? 8 : 0;
                tv2.setVisibility(visibility);
            }
        }
    }

    @Override // android.app.ProgressDialog
    public final void setProgress(int i) {
        // Lower values are ignored: with progress at 40, setProgress(30) changes nothing while
        // setProgress(55) updates it. Before onCreate the value is only stored.
        if (i >= this.progress) {
            if (this.viewsReady) {
                String progressText = this.getContext().getResources().getString(R.string.ea8);
                StringBuilder text = new StringBuilder();
                text.append(progressText);
                if (this.showPercent) {
                    // With showPercent and i of 55, the line reads the resource text followed by
                    // 55%; otherwise it shows the resource text alone.
                    text.append(i).append("%");
                } else {
                    text.append("");
                }
                // This replaces any text set through setMessage.
                this.messageView.setText(text.toString());
            }
            this.progress = i;
        }
    }
}
