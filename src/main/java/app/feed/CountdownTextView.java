/*
 * A text view that shows a countdown as whole seconds plus a suffix and passes each timer event on
 * to an optional callback. Its starting length and suffix come from XML attributes. startTimer
 * lazily builds a CountdownTicker with this view as listener, while attachTimer adopts a ticker
 * made elsewhere. Detaching from the window unhooks both the ticker's listener and the callback.
 */
package app.feed;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;

import com.zhiliaoapp.musically.tg.R;

import java.util.HashMap;

public final class CountdownTextView extends TuxTextView implements CountdownListener {

    /**
     * Receives start, tick, finish and cancel after this view has handled them; may be null, and
     * every forward checks for that.
     */
    public CountdownListener callback;
    public CountdownTicker timer;
    /**
     * Created on the first lookup; an id that findViewById misses is stored as null and looked up
     * again on the next call.
     */
    public HashMap viewCache;
    public long totalMillis;
    public String suffix;
    public long intervalMillis;

    public CountdownTextView(Context context, AttributeSet attributeSet) {
        this(context, attributeSet, (byte) 0);
    }

    public CountdownTextView(Context context, AttributeSet attributeSet, byte b) {
        this(context, attributeSet, '\0');
    }

    public CountdownTextView(Context context, AttributeSet attributeSet, char c) {
        super(context, attributeSet, android.R.attr.textViewStyle);
        TypedArray obtainStyledAttributes = context.obtainStyledAttributes(attributeSet, new int[]{R.attr.atf, R.attr.b_3});
        // Falls back to 60000 ms when the attribute is absent.
        this.totalMillis = (long) obtainStyledAttributes.getInteger(0, 60000);
        String string = obtainStyledAttributes.getString(1);
        if (string == null) {
            string = "";
        }
        this.suffix = string;
        obtainStyledAttributes.recycle();
        // Ticks every 1000 ms; no attribute overrides this.
        this.intervalMillis = 1000;
    }

    // Shows the remaining time in whole seconds followed by the suffix.
    private void showTime(long j, String str) {
        // Integer division drops the remainder: 59500 ms with suffix "s" shows "59s".
        setText(new StringBuilder(String.valueOf(j / 1000)).append(str).toString());
    }

    @Override
    public final View findCachedView(int id) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap<>();
        }
        View view = (View) this.viewCache.get(id);
        if (view == null) {
            view = findViewById(id);
            this.viewCache.put(id, view);
        }
        return view;
    }

    @Override
    public final void onCountdownStart() {
        CountdownListener listener = this.callback;
        if (listener != null) {
            listener.onCountdownStart();
        }
    }

    @Override
    public final void onTick(long j) {
        showTime(j, this.suffix);
        CountdownListener listener = this.callback;
        if (listener != null) {
            listener.onTick(j);
        }
    }

    /**
     * Puts total and interval back to their defaults and redraws; the timer field is left as it
     * is, so startTimer keeps reusing any ticker already built.
     */
    public final void reset(long j, String str) {
        this.suffix = str;
        this.totalMillis = 60000;
        this.intervalMillis = 1000;
        showTime(j, str);
    }

    /**
     * For a ticker that is already running, reports a start first and then registers this view as
     * its listener; a ticker that is not running is only started.
     */
    public final void attachTimer(CountdownTicker dcVar) {
        this.timer = dcVar;
        if (dcVar.isRunning()) {
            onCountdownStart();
            dcVar.setListener(this);
            return;
        }
        dcVar.start();
    }

    public final void reset(String str) {
        reset(60000, str);
    }

    @Override
    public final void onFinish() {
        CountdownListener listener = this.callback;
        if (listener != null) {
            listener.onFinish();
        }
    }

    @Override
    public final void onCancel() {
        CountdownListener listener = this.callback;
        if (listener != null) {
            listener.onCancel();
        }
    }

    public final CountdownTicker startTimer() {
        if (this.timer == null) {
            // Built once from the current total and interval; those longs are passed by value, so
            // later changes to the fields do not reach an existing ticker.
            this.timer = new CountdownTicker(this.totalMillis, this.intervalMillis, this);
        }
        CountdownTicker dcVar = this.timer;
        dcVar.start();
        return dcVar;
    }

    @Override
    public final void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        CountdownTicker dcVar = this.timer;
        if (dcVar != null) {
            // The ticker itself is not cancelled here; only its link to this view and the outer
            // callback are cleared.
            dcVar.listener = null;
        }
        this.callback = null;
    }

    public final void setCallback(CountdownListener listener) {
        this.callback = listener;
    }
}
