// Stand-in for the outside player kit: a player view whose property changes are made through
// calls tagged with the caller's name. The static $default$ methods are the shared bodies the
// implementing views call; they apply the change to the view.
package com.ss.android.ugc.playerkit.videoview;

import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;

public interface TaggedView {
    void applyTranslationX(String tag, float value);

    void applyTranslationY(String tag, float value);

    void applyScaleX(String tag, float value);

    void applyScaleY(String tag, float value);

    void applyVisibility(String tag, int visibility);

    void applyLayoutParams(String tag, ViewGroup.LayoutParams params);

    void applyLayoutParamsWithKey(String tag, String key, ViewGroup.LayoutParams params);

    void applyAnimation(String tag, Animation animation);

    String getTraceTag();

    static void $default$applyTranslationX(View view, String tag, float value) {
        view.setTranslationX(value);
    }

    static void $default$applyTranslationY(View view, String tag, float value) {
        view.setTranslationY(value);
    }

    static void $default$applyScaleX(View view, String tag, float value) {
        view.setScaleX(value);
    }

    static void $default$applyScaleY(View view, String tag, float value) {
        view.setScaleY(value);
    }

    static void $default$applyVisibility(View view, String tag, int visibility) {
        view.setVisibility(visibility);
    }

    static void $default$applyLayoutParams(View view, String tag, ViewGroup.LayoutParams params) {
        view.setLayoutParams(params);
    }

    static void $default$applyLayoutParamsWithKey(View view, String tag, String key, ViewGroup.LayoutParams params) {
        view.setLayoutParams(params);
    }

    static void $default$applyAnimation(View view, String tag, Animation animation) {
        view.startAnimation(animation);
    }

    static String $default$getTraceTag(View view) {
        return view.getClass().getSimpleName() + "@" + Integer.toHexString(System.identityHashCode(view));
    }
}
