package app.feed;

import android.animation.ValueAnimator;
import android.view.View;

import kotlin.Pair;

public final class ViewHeightAnimListener implements ValueAnimator.AnimatorUpdateListener {
    public VoiceOverFragment owner;
    public View view;

    public ViewHeightAnimListener(VoiceOverFragment owner, View view) {
        this.owner = owner;
        this.view = view;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator valueAnimator) {
        // Acts only while the editor's voice-over state holds a pair whose first value is true.
        // The show area's height and top offset are the fields named top and bottom
        // (EditPreviewViewModel.setDisplayParams centres the source with them).
        Pair recVisible = owner.getEditorViewModel().voiceOverState.getValue();
        if (recVisible == null || !(Boolean) recVisible.getFirst())
            return;

        float scale = (float) valueAnimator.getAnimatedValue();
        // Example: view height 800, show-area height 600 and scale 0.5 give (800 - 600 + 50) * 0.5
        // = 125.
        int height = (int) ((view.getHeight() - owner.getRecorderProvider().showAreaInfo.top + 50) * scale);
        int maxDuration = ((Number) owner.maxDuration.getValue()).intValue();
        Integer cardHeight = owner.getMusicViewModel().cardVisible.getValue();
        int top = maxDuration + (cardHeight == null ? 0 : cardHeight) - owner.getRecorderProvider().showAreaInfo.bottom;
        owner.getRecorderProvider().postPreviewEvent(new PreviewScaleOp(owner.isHidden(), height, top));
        // When the animation reaches full scale, recording stops.
        if (scale >= 1) {
            owner.stopRecord(true);
        }
    }
}
