/*
 * Places the profile pendant into a host FrameLayout, gated on the shared config's profile touch
 * point; instance is one eagerly built helper.
 */
package app.feed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.FrameLayout;

import java.util.List;

public final class PendantViewHelper {
    public static final PendantViewHelper instance = new PendantViewHelper();

    public FrameLayout layout;

    // Shows the pendant only when exactly one profile activity button is configured.
    public static void attachToLayout(FrameLayout frameLayout) {
        ProfileActivityIcon icon = ConfigAccessor.getConfig().profileTouchPoint;
        if (icon != null) {
            List<ProfileActivityButton> buttons = icon.profileActivityButtonList;
            // A null icon, a null list or a list whose size is not one leaves the container
            // untouched, so an empty or two-button list shows nothing.
            if (buttons != null) {
                if (buttons.size() != 1) {
                    return;
                }
                // The container is made visible first, so a host that was GONE still shows the
                // pendant.
                if (frameLayout.getVisibility() != View.VISIBLE) {
                    frameLayout.setVisibility(View.VISIBLE);
                }
                Context context = frameLayout.getContext();
                View pendantView = new PendantFrameLayout(context, (byte) 0);
                // addView throws if the child already has a parent, so any current parent releases
                // it first.
                if (pendantView.getParent() != null) {
                    ViewParent parent = pendantView.getParent();
                    ViewGroup group = parent instanceof ViewGroup ? (ViewGroup) parent : null;
                    if (group != null) {
                        group.removeView(pendantView);
                    }
                }
                frameLayout.addView(pendantView);
            }
        }
    }

}
