/*
 * Shows a dialog whose content is a SparkFragmentLayout loading the path from the given
 * PathHolder, and closes itself when a close_dialog event arrives on the EventBus. The
 * subscription follows visibility: onShow registers and onDismiss unregisters and releases the
 * content view, so the dialog listens only while it is shown. show() does nothing if the owning
 * activity is finishing or destroyed.
 */
package app.feed;

import android.app.Activity;
import android.content.DialogInterface;

import com.zhiliaoapp.musically.tg.R;

public final class CloseableDialog extends WindowSizedDialog implements DialogInterface.OnDismissListener, DialogInterface.OnShowListener, EventBusSubscriber {
    public Activity activity;
    public PathHolder params;
    public final SparkFragmentLayout contentView;

    public CloseableDialog(Activity activity2, PathHolder repeatFnConfig) {
        super(activity2, R.style.x4);
        this.activity = activity2;
        this.params = repeatFnConfig;
        Activity context = this.activity;
        this.contentView = new SparkFragmentLayout(context, null, 6);
        setContentView(this.contentView);
        setCancelable(true);
        setCanceledOnTouchOutside(true);
        setOnShowListener(this);
        setOnDismissListener(this);
        // Loading starts in the constructor, before show() is called. DialogDismissCallback is
        // given this dialog.
        this.contentView.load(this.params.path, null, null, new DialogDismissCallback(this), false);
    }

    @Override
    public final void onEvent(Event event) {
        String name = event.name;
        // The hashCode comparison is a cheap pre-check before the full string equality test.
        if (name.hashCode() == -1633356433 && name.equals("close_dialog")) {
            dismiss();
        }
    }

    @Override
    public final void dismiss() {
        super.dismiss();
    }

    @Override
    public final void onDismiss(DialogInterface dialogInterface) {
        EventBus.unregister("close_dialog", this);
        this.contentView.release();
    }

    @Override
    public final void onShow(DialogInterface dialogInterface) {
        EventBus.register("close_dialog", this);
    }

    @Override
    public final void show() {
        // Android rejects a dialog window for an activity that is finishing or destroyed, so
        // show() is skipped in that state rather than failing.
        if (!this.activity.isFinishing() && !this.activity.isDestroyed()) {
            super.show();
        }
    }
}
