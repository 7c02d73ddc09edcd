/*
 * Card view that stacks three layers: a full-size thumbnail, a full-size outline overlay and a
 * centered loading icon. They are added in that order, so the icon draws on top. The overlay and
 * icon start hidden; setOverlayVisible shows the outline and setLoading spins or hides the icon.
 */
package app.feed;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.RotateAnimation;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.zhiliaoapp.musically.tg.R;

public final class SoundThumbnailView extends CardContainer {
    /**
     * Created on the first setLoading(true) and reused afterwards.
     */
    public Animation rotateAnimation;
    public LoadTrackingImageView thumbnailView;
    public ImageView loadingIcon;
    public View overlayView;
    public final String defaultThumbUrl = "https://static.example/obj/assets/local_sounds_default_thumbnail.png";

    /**
     * Turning loading on clears any running animation before starting again, so repeated calls
     * restart the spin instead of stacking. Turning it off hides the icon and then stops the
     * animation.
     */
    public final void setLoading(boolean loading) {
        if (loading) {
            Animation rotateAnimation = this.rotateAnimation;
            if (rotateAnimation == null) {
                // Rotates one full turn about the icon's own center every 800 ms, since pivot mode
                // 1 is relative to self at 0.5, 0.5. A repeat count of -1 makes it repeat forever.
                rotateAnimation = new RotateAnimation(0.0f, 360.0f, 1, 0.5f, 1, 0.5f);
                rotateAnimation.setDuration(800L);
                rotateAnimation.setRepeatCount(-1);
                this.rotateAnimation = rotateAnimation;
            }
            this.loadingIcon.clearAnimation();
            this.loadingIcon.setVisibility(View.VISIBLE);
            this.loadingIcon.startAnimation(rotateAnimation);
            return;
        }
        this.loadingIcon.setVisibility(View.GONE);
        this.loadingIcon.clearAnimation();
    }

    public final void setOverlayVisible(boolean visible) {
        this.overlayView.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    /**
     * The byte and char overloads only tell the signatures apart and their extra argument is
     * ignored; the char constructor does the real setup.
     */
    public SoundThumbnailView(Context context, AttributeSet attributeSet) {
        this(context, attributeSet, (byte) 0);
    }

    public SoundThumbnailView(Context context, AttributeSet attributeSet, byte b) {
        this(context, attributeSet, '\0');
    }

    public SoundThumbnailView(Context context, AttributeSet attributeSet, char c) {
        super(context, attributeSet, (byte) 0);
        Context context2 = getContext();
        this.thumbnailView = new LoadTrackingImageView(context2);
        // The thumbnail and overlay fill the card.
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        this.thumbnailView.setLayoutParams(layoutParams);
        // FIT_XY stretches the image to fill the card and ignores its aspect ratio.
        this.thumbnailView.setScaleType(ImageView.ScaleType.FIT_XY);
        Context context3 = getContext();
        this.overlayView = new View(context3);
        FrameLayout.LayoutParams layoutParams2 = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        this.overlayView.setLayoutParams(layoutParams2);
        Context context4 = getContext();
        this.loadingIcon = new ImageView(context4);
        FrameLayout.LayoutParams layoutParams3 = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // 17 is Gravity.CENTER, which centers the icon in the card.
        layoutParams3.gravity = 17;
        this.loadingIcon.setImageDrawable(getResources().getDrawable(R.drawable.acd));
        this.loadingIcon.setLayoutParams(layoutParams3);
        this.overlayView.setVisibility(View.GONE);
        this.loadingIcon.setVisibility(View.GONE);
        // Transparent rounded rectangle with a colored outline as the overlay background
        int color = getContext().getResources().getColor(R.color.oq);
        // The same 2 dp value, converted by dpToPx and rounded, sets both the outline width and
        // the corner radius; for example, if dpToPx returns 5.25, both become 5.
        Integer size = 2;
        int strokeWidth = MathUtils.roundToInt(BoxedDpConverter.dpToPx(size));
        int cornerRadius = MathUtils.roundToInt(BoxedDpConverter.dpToPx(size));
        GradientDrawable drawable = new GradientDrawable();
        drawable.setShape(GradientDrawable.RECTANGLE);
        drawable.setColor(Color.TRANSPARENT);
        drawable.setStroke(strokeWidth, color);
        drawable.setCornerRadius(cornerRadius);
        this.overlayView.setBackground(drawable);
        // The order of adding sets the drawing order: the thumbnail at the bottom, then the
        // outline, then the loading icon on top.
        addView(this.thumbnailView);
        addView(this.overlayView);
        addView(this.loadingIcon);
    }
}
