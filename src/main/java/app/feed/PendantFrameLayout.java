/*
 * Profile pendant view: on creation it reads the profile touch point from the shared config and,
 * if the first button exists, shows its icon in a 24dp square with a click listener built from the
 * button and icon. Each time the window becomes visible it queues an IO task with the icon's extra
 * string and the button's activity id, then sends an icon state request.
 */
package app.feed;

import Y.ACallableS0S2000000_1;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

import java.util.List;

public final class PendantFrameLayout extends FrameLayout {
    public PendantFrameLayout(Context context, byte b) {
        super(context, null, 0);
        ProfileActivityButton button;

        ProfileActivityIcon activityIcon = ConfigAccessor.getConfig().profileTouchPoint;
        if (activityIcon != null) {
            List<ProfileActivityButton> buttonList = activityIcon.profileActivityButtonList;
            if (buttonList != null && buttonList.size() > 0
                    && buttonList != null && (button = buttonList.get(0)) != null) {
                    AlbumImageView imageView = new AlbumImageView(context);
                    // dpToPx returns a float and the int cast truncates, so 31.5 becomes 31; that
                    // one value serves as both width and height.
                    int width = (int) DisplayUtils.dpToPx(context, 24.0f);
                    addView(imageView, new FrameLayout.LayoutParams(width, width));
                    imageView.setImageURI(button.icon);
                    imageView.setOnClickListener(new SharedTwoTargetClickListener(button, activityIcon, 51));
            }
        }
    }

    @Override
    public final void onWindowVisibilityChanged(int visibility) {
        ProfileActivityButton button;
        super.onWindowVisibilityChanged(visibility);
        // Only a change to VISIBLE triggers the report; INVISIBLE and GONE just pass to the
        // superclass.
        if (visibility == View.VISIBLE) {
            ProfileActivityIcon showPendant = ConfigAccessor.getConfig().profileTouchPoint;
            if (showPendant != null) {
                List<ProfileActivityButton> buttonList = showPendant.profileActivityButtonList;
                if (buttonList != null && buttonList.size() > 0) {
                    // Empty strings replace a null extra string, a null first button or a null
                    // activity id, so the task never receives null for either value.
                    String activityId = "";
                    String extra = showPendant.extraString2 == null ? "" : showPendant.extraString2;
                    button = buttonList.get(0);
                    if (button != null && button.activityId != null) {
                        activityId = button.activityId;
                    }
                    TaskExecutor.call(new ACallableS0S2000000_1(extra, activityId, 13), ThreadPools.ioExecutor(), null);
                    MeTabIconStateRequest iconStateRequest = new MeTabIconStateRequest("2");
                    iconStateRequest.execute3();
                }
            }
        }
    }
}
