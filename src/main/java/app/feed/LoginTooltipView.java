package app.feed;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.ss.android.common.lib.AppLogNewUtils;
import com.zhiliaoapp.musically.tg.R;

import org.json.JSONObject;

/**
 * The "Log in" tooltip a logged-out user sees on the profile page (LoginTooltipAction adds it to
 * the presenter's container, bobs it with {@link #animator} and reports its first show).
 */
public final class LoginTooltipView extends FrameLayout {
    /** The bobbing animation started by LoginTooltipAction; cancelled when the view is detached. */
    public ObjectAnimator animator;
    /** Whether the show event was already reported for this view. */
    public boolean shown;

    public LoginTooltipView(Context context, AttributeSet attrs) {
        super(context, attrs);
        TextView text = new TextView(context);
        text.setText(R.string.d6f);
        addView(text, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
    }

    /** The default-arguments form callers use (no attributes). */
    public LoginTooltipView(Context context, byte unused) {
        this(context, (AttributeSet) null);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (animator != null) {
            animator.cancel();
        }
    }

    /** Reports a tooltip event (e.g. "unlogin_camera_tooltip_show") from the profile page. */
    public static void trackShow(String event) {
        JSONObject params = new JSONObject();
        try {
            params.put("enter_from", "personal_homepage");
        } catch (Exception ignored) {
        }
        AppLogNewUtils.onEventV3(event, params);
    }
}
