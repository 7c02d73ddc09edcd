package app.feed;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

/**
 * A short message shown as a system toast, built from a context, fragment or view. show() may be
 * called from any thread; nothing shows when there is no context or no text.
 */
public class ToastBuilder {
    public Context context;
    public CharSequence text;
    public long durationMs = 2000L;

    public ToastBuilder(Context context) {
        this.context = context;
    }

    public ToastBuilder(Context context, CharSequence text) {
        this.context = context;
        this.text = text;
    }

    public ToastBuilder(Fragment fragment) {
        this.context = fragment.getContext();
    }

    public ToastBuilder(View view) {
        this.context = view.getContext();
    }

    public static ToastBuilder makeText(Context context, CharSequence text) {
        return new ToastBuilder(context, text);
    }

    public static ToastBuilder makeText(Context context, int textRes) {
        return new ToastBuilder(context).setTextRes(textRes);
    }

    /** The duration is Toast.LENGTH_SHORT (0) or Toast.LENGTH_LONG (1). */
    public static ToastBuilder makeText(Context context, int textRes, int duration) {
        return makeText(context, textRes).setDuration(duration == Toast.LENGTH_LONG ? 3500L : 2000L);
    }

    /** The duration is Toast.LENGTH_SHORT (0) or Toast.LENGTH_LONG (1). */
    public static ToastBuilder makeText(Context context, CharSequence text, int duration) {
        return makeText(context, text).setDuration(duration == Toast.LENGTH_LONG ? 3500L : 2000L);
    }

    public static ToastBuilder makeSuccessText(Context context, int textRes) {
        return makeText(context, textRes);
    }

    public static ToastBuilder make(Context context, int textRes) {
        return makeText(context, textRes);
    }

    public static ToastBuilder fromRes(Context context, int textRes) {
        return makeText(context, textRes);
    }

    public static ToastBuilder makeErrorText(Context context, int textRes) {
        return makeText(context, textRes);
    }

    public static ToastBuilder make(Context context, CharSequence text) {
        return new ToastBuilder(context, text);
    }

    public static ToastBuilder create(Context context, CharSequence text) {
        return new ToastBuilder(context, text);
    }

    public static ToastBuilder create(Context context, int textRes) {
        return makeText(context, textRes);
    }

    public static void showToast(Context context, CharSequence text) {
        new ToastBuilder(context, text).show();
    }

    public static void showToast(Context context, int textRes) {
        new ToastBuilder(context).setTextRes(textRes).show();
    }

    public ToastBuilder setText(CharSequence text) {
        this.text = text;
        return this;
    }

    public ToastBuilder setTextRes(int textRes) {
        this.text = context == null ? null : context.getString(textRes);
        return this;
    }

    public ToastBuilder setMessage(int textRes) {
        return setTextRes(textRes);
    }

    public ToastBuilder setMessage(CharSequence text) {
        return setText(text);
    }

    public ToastBuilder setDuration(long durationMs) {
        this.durationMs = durationMs;
        return this;
    }

    public void bindLifecycle() {
        show();
    }

    public void show() {
        if (context == null || text == null) {
            return;
        }
        Context app = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        int length = durationMs > 2000L ? Toast.LENGTH_LONG : Toast.LENGTH_SHORT;
        new Handler(Looper.getMainLooper()).post(() -> Toast.makeText(app, text, length).show());
    }
}
