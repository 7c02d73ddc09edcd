package app.feed;

import android.content.Context;
import android.content.DialogInterface;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

/**
 * Builds either a short message shown over a screen (setTextRes, setDuration, show) or an alert
 * dialog (title, params' message and buttons, create).
 */
public class AlertDialogBuilder {
    /** The parts of an alert dialog, filled in before create(). */
    public static final class Params {
        public CharSequence mTitle;
        public CharSequence mMessage;
        public CharSequence mPositiveButtonText;
        public DialogInterface.OnClickListener mPositiveButtonListener;
        public CharSequence mNegativeButtonText;
        public DialogInterface.OnClickListener mNegativeButtonListener;
        public boolean mCancelable = true;
        /** A list of choices instead of a message; a tap goes to onClickListener with its position. */
        public android.widget.ListAdapter adapter;
        public DialogInterface.OnClickListener onClickListener;
    }

    public final Context context;
    public final int themeResId;
    public final Params params = new Params();
    private CharSequence text;
    private long duration = 2000L;

    public AlertDialogBuilder(Context context) {
        this(context, 0);
    }

    public AlertDialogBuilder(View view) {
        this(view.getContext(), 0);
    }

    public AlertDialogBuilder(Context context, int themeResId) {
        this.context = context;
        this.themeResId = themeResId;
    }

    public AlertDialogBuilder setTextRes(int resId) {
        text = context.getText(resId);
        return this;
    }

    public AlertDialogBuilder setText(CharSequence text) {
        this.text = text;
        return this;
    }

    /** How long the message stays, in milliseconds. */
    public AlertDialogBuilder setDuration(long duration) {
        this.duration = duration;
        return this;
    }

    /** The message uses the default look (the only look it has). */
    public AlertDialogBuilder useDefaultStyle() {
        return this;
    }

    /** The message is tied to the screen it is shown over; it goes away by itself. */
    public AlertDialogBuilder bindLifecycle() {
        return this;
    }

    public void show() {
        if (text == null) {
            return;
        }
        Toast.makeText(context, text, duration > 2000L ? Toast.LENGTH_LONG : Toast.LENGTH_SHORT).show();
    }

    public AlertDialogBuilder setTitle(CharSequence title) {
        params.mTitle = title;
        return this;
    }

    public AlertDialogBuilder setCancelable(boolean cancelable) {
        params.mCancelable = cancelable;
        return this;
    }

    public AlertDialog create() {
        AlertDialog.Builder builder = new AlertDialog.Builder(context, themeResId);
        builder.setTitle(params.mTitle);
        builder.setMessage(params.mMessage);
        builder.setCancelable(params.mCancelable);
        if (params.adapter != null) {
            builder.setAdapter(params.adapter, params.onClickListener);
        }
        if (params.mPositiveButtonText != null) {
            builder.setPositiveButton(params.mPositiveButtonText, params.mPositiveButtonListener);
        }
        if (params.mNegativeButtonText != null) {
            builder.setNegativeButton(params.mNegativeButtonText, params.mNegativeButtonListener);
        }
        return builder.create();
    }
}
