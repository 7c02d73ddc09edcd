/*
 * Surface view whose standard translation, scale, visibility, layout-parameter and animation
 * setters all pass through tagged apply methods, so each change is reported with a caller tag
 * before it takes effect. The plain setters supply the tag UNKNOWN. Each apply method reports
 * through the shared TaggedView defaults and then calls the superclass setter directly, which
 * keeps it from re-entering the overridden setters. Translation and layout-parameter reports can
 * be switched off by configuration, while the other reports always run.
 */
package app.feed;

import android.content.Context;
import android.view.SurfaceView;
import android.view.ViewGroup;
import android.view.animation.Animation;

public final class AnimatableSurfaceView extends SurfaceView implements TagViewProperties {

    /**
     * Wall-clock time in milliseconds of the last click that isClickAllowed let through; it starts
     * at 0, so the first check passes.
     */
    public long flag;

    public AnimatableSurfaceView(Context context) {
        super(context);
    }

    // setter - 带上 TAG
    @Override
    public final void applyTranslationX(String str, float f) {
        // Only the translation and layout-parameter methods honour this switch; the view change
        // below happens either way.
        if (!PlayerItemConfig.INSTANCE.skipViewTagReport()) {
            com.ss.android.ugc.playerkit.videoview.TaggedView.$default$applyTranslationX(this, str, f);
        }
        // Calling super rather than setTranslationX is required, because the override below routes
        // back into this method and would recurse without end.
        super.setTranslationX(f);
    }

    @Override
    public final void applyVisibility(String str, int v) {
        com.ss.android.ugc.playerkit.videoview.TaggedView.$default$applyVisibility(this, str, v);
        super.setVisibility(v);
    }

    @Override
    public final void applyLayoutParams(String str, ViewGroup.LayoutParams layoutParams) {
        if (!PlayerItemConfig.INSTANCE.skipViewTagReport()) {
            com.ss.android.ugc.playerkit.videoview.TaggedView.$default$applyLayoutParams(this, str, layoutParams);
        }
        super.setLayoutParams(layoutParams);
    }

    @Override
    public final void applyAnimation(String str, Animation animation) {
        com.ss.android.ugc.playerkit.videoview.TaggedView.$default$applyAnimation(this, str, animation);
        super.startAnimation(animation);
    }

    @Override
    public void applyLayoutParamsWithKey(String str, String str2, ViewGroup.LayoutParams layoutParams) {
        // This only reports; unlike the other apply methods, it does not set the layout parameters
        // on the view.
        com.ss.android.ugc.playerkit.videoview.TaggedView.$default$applyLayoutParamsWithKey(this, str, str2, layoutParams);
    }

    @Override
    public final boolean isClickAllowed() {
        long j2 = System.currentTimeMillis();
        // Rejects clicks within 500 ms of the last accepted one without moving the window. If a
        // click is accepted at 1000, a check at 1300 returns false, and one at 1500 returns true
        // and stores 1500.
        if (j2 - this.flag < 500) {
            return false;
        }
        this.flag = j2;
        return true;
    }

    @Override
    public String getTraceTag() {
        return com.ss.android.ugc.playerkit.videoview.TaggedView.$default$getTraceTag(this);
    }

    @Override
    public final void applyTranslationY(String str, float f) {
        if (!PlayerItemConfig.INSTANCE.skipViewTagReport()) {
            com.ss.android.ugc.playerkit.videoview.TaggedView.$default$applyTranslationY(this, str, f);
        }
        super.setTranslationY(f);
    }

    @Override
    public final void applyScaleX(String str, float f) {
        com.ss.android.ugc.playerkit.videoview.TaggedView.$default$applyScaleX(this, str, f);
        super.setScaleX(f);
    }

    @Override
    public final void applyScaleY(String str, float f) {
        com.ss.android.ugc.playerkit.videoview.TaggedView.$default$applyScaleY(this, str, f);
        super.setScaleY(f);
    }

    // setter - 不带 TAG

    @Override
    public final void setLayoutParams(ViewGroup.LayoutParams layoutParams) {
        // Untagged entry point; callers that know their origin can use the apply variant to pass a
        // real tag.
        applyLayoutParams("UNKNOWN", layoutParams);
    }

    @Override
    public final void setScaleX(float f) {
        applyScaleX("UNKNOWN", f);
    }

    @Override
    public final void setScaleY(float f) {
        applyScaleY("UNKNOWN", f);
    }

    @Override
    public final void setTranslationX(float f) {
        applyTranslationX("UNKNOWN", f);
    }

    @Override
    public final void setTranslationY(float f) {
        applyTranslationY("UNKNOWN", f);
    }

    @Override
    public final void setVisibility(int v) {
        applyVisibility("UNKNOWN", v);
    }

    @Override
    public final void startAnimation(Animation animation) {
        applyAnimation("UNKNOWN", animation);
    }

}
