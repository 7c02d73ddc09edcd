/*
 * Shows a short message either through an anchored popup tied to the hosting activity or, when
 * none is found, through a system toast with a custom view. The constructor picks the path: it
 * builds, themes and sets a 2000 ms duration on a popup only when the context resolves to an
 * activity. setText passes the text to the popup and keeps a plain copy that show reads. show
 * drops repeats by keeping the last text and time in static fields that every instance shares.
 */
package app.feed;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.zhiliaoapp.musically.tg.R;

import java.util.Objects;

public final class ToastPresenter {
    /**
     * Shared by all instances: the time in epoch milliseconds and the text of the last show call
     * that passed the repeat check, whether or not anything was then shown.
     */
    public static long lastTime;
    public static String lastText;
    public String text;
    public final Context context;
    public AnchoredPopupToastBuilder popup;

    public ToastPresenter(Context context) {
        this.context = context;
        if (context != null) {
            Activity activity = ActivityResolver.findActivity(context);
            if (activity != null) {
                AnchoredPopupToastBuilder builder = new AnchoredPopupToastBuilder(activity);
                this.popup = builder;
                // The theme is a boxed resource id and never null, so the ThemedContext branch
                // runs; applyTheme is reached only for a null theme.
                Number themeRes = R.style.s3;
                Context builderContext = builder.context;
                // A builder without a context gets no theme but still gets its duration.
                if (builderContext != null) {
                    if (themeRes != null) {
                        builder.themedContext = new ThemedContext(builderContext, themeRes.intValue());
                    } else {
                        builder.applyTheme(builderContext);
                    }
                }
                AnchoredPopupToastBuilder popup = this.popup;
                if (popup != null) {
                    popup.setDuration(2000L);
                }
            }
        }
    }

    /**
     * Null text changes neither the popup nor the stored text, so a later show uses whatever was
     * set before.
     */
    public final ToastPresenter setText(CharSequence text) {
        if (text == null) {
            return this;
        }
        AnchoredPopupToastBuilder builder = this.popup;
        if (builder != null) {
            builder.setText(text);
        }
        this.text = text.toString();
        return this;
    }

    public final void show() {
        long currTime = System.currentTimeMillis();
        // The same text is not shown again within two seconds
        if (currTime - lastTime > 2000 || !TextUtils.equals(lastText, this.text)) {
            // Passes when more than 2000 ms have passed or the text differs; lastTime starts at 0,
            // so the first call passes. Example: "Saved" shown at t=1000 and again at t=2500 is
            // dropped, but at t=3001 it passes, since 3001-1000=2001. The record is updated before
            // the null and empty checks, so an empty text also resets the window.
            lastText = this.text;
            lastTime = currTime;
            String string = this.text;
            if (string != null) {
                if (string.length() != 0) {
                    // The popup is used whenever the constructor built one; the system toast is
                    // only the fallback.
                    AnchoredPopupToastBuilder builder = this.popup;
                    if (builder != null) {
                        builder.show();
                    } else {
                        try {
                            Context context = this.context;
                            // Nothing is shown without a context or while ActivityTracker marks
                            // the app as in the background.
                            if (context != null && !ActivityTracker.background) {
                                Context toastContext = new ThemedContext(context, R.style.s3);
                                Toast toast = new Toast(toastContext);
                                // Duration 0 is Toast.LENGTH_SHORT; the y offset is 16 dp
                                // converted to pixels.
                                toast.setDuration(0);
                                toast.setGravity(55, 0, BoxedDpConverter.toPx(ValueWrapper.of(Integer.valueOf(16))));
                                Object inflaterService = context.getSystemService("layout_inflater");
                                // A missing inflater throws here; the catch below then drops the
                                // toast.
                                Objects.requireNonNull(inflaterService, "");
                                View toastView = ((LayoutInflater) inflaterService).inflate(R.layout.a6b, null);
                                View focusBg = toastView.findViewById(R.id.cm7);
                                // Background for the cm7 view: a shape filled from attribute a7o,
                                // sized 36 by 18 dp in pixels, with a corner value of 4.
                                ShapeDrawableBuilder drawableBuilder = new ShapeDrawableBuilder();
                                drawableBuilder.solidColorRes = R.attr.a7o;
                                drawableBuilder.cornerRadius = ValueWrapper.of(Integer.valueOf(4));
                                drawableBuilder.width = BoxedDpConverter.toPx(ValueWrapper.of(Integer.valueOf(36)));
                                drawableBuilder.height = BoxedDpConverter.toPx(ValueWrapper.of(Integer.valueOf(18)));
                                focusBg.setBackgroundDrawable(drawableBuilder.build(toastContext));
                                // If the view is not a TuxTextView, the cast throws and the catch
                                // drops the toast.
                                TextView textView = (TuxTextView) toastView.findViewById(R.id.cy0);
                                textView.setText(this.text);
                                Integer textColor = AttrResolver.resolve(toastContext, R.attr.a3g);
                                // -1 is opaque white as an ARGB int, used when the attribute does
                                // not resolve.
                                textView.setTextColor(textColor != null ? textColor.intValue() : -1);
                                toast.setView(toastView);
                                toast.show();
                                return;
                            }
                        } catch (Exception e) {
                            // A toast that cannot be built is not shown
                        }
                    }
                }
            }
        }
    }
}
