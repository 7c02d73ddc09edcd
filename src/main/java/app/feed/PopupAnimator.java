package app.feed;

import android.view.View;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/** Slides a popup's view up into place from its own height, then runs the end callback. */
public class PopupAnimator {
    private static final long DURATION_MS = 300L;

    private final View target;

    public PopupAnimator(View target) {
        this.target = target;
    }

    /** handler: the page's animation handler, when it has one; the slide runs either way. */
    public void animate(Object handler, int height, Function0<Unit> onEnd) {
        target.setTranslationY(height);
        target.animate().translationY(0f).setDuration(DURATION_MS).withEndAction(() -> {
            if (onEnd != null) {
                onEnd.invoke();
            }
        }).start();
    }
}
