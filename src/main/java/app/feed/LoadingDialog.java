/*
 * Modal dialog hosting a LoadingView; it starts the spinner when shown, and stops the spinner and
 * hides the view when dismissed. The window is transparent, undimmed and full width, with the
 * loading box centred. Touches outside don't close it.
 */
package app.feed;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;

import com.zhiliaoapp.musically.tg.R;

public final class LoadingDialog extends Dialog {
    public final LoadingView loadingView;

    public LoadingDialog(Context context) {
        super(context, R.style.wa);
        // Created in the constructor, so setMessage works before the dialog is first shown and
        // onCreate runs.
        this.loadingView = new LoadingView(context);
    }

    /** Also tells cancelListener when the dialog is cancelled (back key). */
    public LoadingDialog(Context context, DialogInterface.OnCancelListener cancelListener) {
        this(context);
        setOnCancelListener(cancelListener);
    }

    public final void setMessage(CharSequence charSequence) {
        this.loadingView.setMessage(charSequence);
    }

    @Override // android.app.Dialog
    public final void dismiss() {
        super.dismiss();
        LoadingView view = this.loadingView;
        // The spinner is stopped here so it doesn't keep running once the dialog is gone; show
        // starts it again.
        view.spinner.stop();
        view.setVisibility(View.GONE);
    }

    @Override // android.app.Dialog
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setCanceledOnTouchOutside(false);
        // Gravity 17 is CENTER, so the box keeps its wrap-content size in the middle of the
        // window.
        setContentView(this.loadingView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, 17));
        Window window = getWindow();
        if (window != null) {
            // A transparent window with zero dim leaves only the view's own rounded background
            // visible.
            window.setBackgroundDrawable(new ColorDrawable(0));
            window.setDimAmount(0.0f);
            WindowManager.LayoutParams attributes = window.getAttributes();
            attributes.gravity = 17;
            attributes.width = ViewGroup.LayoutParams.MATCH_PARENT;
            attributes.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            window.setAttributes(attributes);
        }
    }

    @Override // android.app.Dialog
    public final void show() {
        super.show();
        LoadingView view = this.loadingView;
        view.setVisibility(View.VISIBLE);
        view.spinner.start();
    }
}
