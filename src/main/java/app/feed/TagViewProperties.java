package app.feed;

import android.view.ViewGroup;
import android.view.animation.Animation;

/**
 * A view whose position, size, visibility and animation are set on behalf of a named caller
 * (the tag), so a caller that may not change it can be refused and traced.
 */
public interface TagViewProperties {
    void applyTranslationX(String tag, float value);

    void applyTranslationY(String tag, float value);

    void applyScaleX(String tag, float value);

    void applyScaleY(String tag, float value);

    void applyVisibility(String tag, int visibility);

    void applyLayoutParams(String tag, ViewGroup.LayoutParams layoutParams);

    void applyLayoutParamsWithKey(String tag, String key, ViewGroup.LayoutParams layoutParams);

    void applyAnimation(String tag, Animation animation);

    boolean isClickAllowed();

    String getTraceTag();
}
