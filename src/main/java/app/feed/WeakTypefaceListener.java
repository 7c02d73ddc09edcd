/*
 * Typeface callback that holds its input view weakly, so a pending font load does not keep the
 * view alive; once the view is collected, updates are ignored. Type 0 applies the typeface with
 * the given style to the view's text view L, and type 1 calls the view's LCC method instead.
 */
package app.feed;

import android.graphics.Typeface;
import android.widget.TextView;

import com.bytedance.ies.xelement.input.LynxBaseInputView;
import com.lynx.tasm.base.LLog;

import java.lang.ref.WeakReference;

public final class WeakTypefaceListener implements TypefaceUpdateListener {
    public final int type;
    public final WeakReference<LynxBaseInputView> viewRef;

    public WeakTypefaceListener(LynxBaseInputView lynxBaseInputView, int type) {
        this.viewRef = new WeakReference<>(lynxBaseInputView);
        this.type = type;
    }

    @Override
    public final void onTypefaceUpdate(Typeface typeface, int i) {
        TextView fontSizeView;
        LynxBaseInputView inputView = this.viewRef.get();
        if (inputView == null) {
            return;
        }
        LLog.L(2, "LynxBaseInputView", "font-face is loaded successfully");
        if (this.type == 0) {
            TextView textView = inputView.L;
            if (textView == null) {
                fontSizeView = null;
            } else {
                fontSizeView = textView;
            }
            // Typeface.create derives a face with style i from the loaded typeface.
            fontSizeView.setTypeface(Typeface.create(typeface, i));
            return;
        }
        // Any type other than 0 or 1 does nothing beyond the log line.
        if (this.type == 1) {
            inputView.LCC();
        }
    }
}
