/*
 * Rounded avatar that fills its layout, with a hidden status badge pinned to the top centre.
 * Badges are added after the avatar, so RelativeLayout draws them on top.
 */
package app.feed;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.zhiliaoapp.musically.tg.R;

public class RoundAvatarLayout extends RelativeLayout {

    public RoundedDraweeView avatarView;
    public TuxTextView statusBadge;

    public RoundAvatarLayout(Context context, AttributeSet attrs) {
        // Delegates with a dummy byte and no default style.
        this(context, attrs, (byte) 0);
    }

    public RoundAvatarLayout(Context context, AttributeSet attrs, byte b) {
        super(context, attrs, 0);
        avatarView = new RoundedDraweeView(getContext());
        DraweeHierarchy hierarchy = (DraweeHierarchy) avatarView.getHierarchy();
        ScaleType scaleType = ScaleType.CENTER_CROP;
        // Falls back to the hierarchy's own resources when it has no context, and uses
        // ContextCompatUtils otherwise. Either way the placeholder is colour n7 drawn center-crop.
        if (hierarchy.context == null) {
            hierarchy.setPlaceholderImage(hierarchy.resources.getDrawable(R.color.n7), scaleType);
        } else {
            hierarchy.setPlaceholderImage(ContextCompatUtils.getDrawable(hierarchy.context, R.color.n7), scaleType);
        }
        // The avatar fills the layout.
        addView(avatarView, new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        statusBadge = new TuxTextView(getContext());
        // Starts GONE; callers must set it visible to show the badge.
        statusBadge.setVisibility(GONE);
        RelativeLayout.LayoutParams badgeParams = new RelativeLayout.LayoutParams(
                dpToPx(FeatureFlags.isLargeAvatarEnabled ? 29 : 32), dpToPx(13));
        badgeParams.addRule(RelativeLayout.ALIGN_PARENT_TOP);
        badgeParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
        addView(statusBadge, badgeParams);
    }

    public final int dpToPx(int dp) {
        // Casts to int, so fractional pixel values are cut off, not rounded.
        return (int)DensityUtils.dpToPx(getContext(), (float) dp);
    }

    public void setAvatarRoundingPadding(float padding) {
        // Both setters do nothing when avatarView is null.
        if (avatarView == null) {
            return;
        }
        avatarView.setRoundingParamsPadding(padding);
    }

    public void setBorderColor(int color) {
        if (avatarView != null) {
            avatarView.setBorderColor(color);
        }
    }

    @Override
    public void setLayoutParams(ViewGroup.LayoutParams params) {
        super.setLayoutParams(params);
    }
}
