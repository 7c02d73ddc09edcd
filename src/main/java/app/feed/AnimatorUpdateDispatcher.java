/*
 * Turns each frame of a ValueAnimator into one of 36 UI updates, chosen by the integer kind given
 * at construction. The caller pairs a kind with a matching target. On every frame,
 * onAnimationUpdate casts target to the type that kind expects and reads the animator's current
 * value or fraction. It then writes the result into a view's size, margin, alpha, scale,
 * translation or rotation, or into a field of the target before asking it to redraw. The
 * dispatcher keeps no state of its own between frames, so each frame's effect depends only on that
 * frame's value and on fields read from the target. A target of the wrong type fails with
 * ClassCastException on the first frame, not at construction.
 */
package app.feed;

import Y.ARunnableS1S0300000_1;

import android.animation.ValueAnimator;
import android.view.View;
import android.view.ViewGroup;

import java.util.Objects;

import kotlin.jvm.functions.Function1;

/**
 * One instance serves one animation; the same class covers unrelated animations by varying kind,
 * and the switch below is the only place that ties each kind to its target type.
 */
public class AnimatorUpdateDispatcher implements ValueAnimator.AnimatorUpdateListener {
    // Selects which of the update behaviours below this listener runs.
    public final int kind;
    /**
     * The object the chosen kind acts on; its runtime type must match the cast used by that kind's
     * case. Being public and non-final, it can be replaced between frames, and the next frame uses
     * the new object.
     */
    public Object target;

    /**
     * Stores the pair without checking it. A kind outside 0 to 35 makes every update a no-op, and
     * a mismatched target only surfaces when the first frame arrives.
     */
    public AnimatorUpdateDispatcher(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    @Override // android.animation.ValueAnimator.AnimatorUpdateListener
    public final void onAnimationUpdate(ValueAnimator valueAnimator) {
        // Cases that read getAnimatedValue assume the animator was built with the matching value
        // type: Integer for heights and margins, Float for alpha, scale, translation, rotation and
        // progress. A wrong type throws ClassCastException inside the frame callback.
        switch (this.kind) {
            case 0:
                // requireNonNull turns a missing animated value into a NullPointerException with
                // an empty message, here and in the cases below. The Integer cast then requires an
                // int-valued animator, such as one from ValueAnimator.ofInt.
                Object animatedValue = valueAnimator.getAnimatedValue();
                Objects.requireNonNull(animatedValue, "");
                int panelHeight = ((Integer) animatedValue).intValue();
                ViewGroup.LayoutParams layoutParams = ((CommentPanelFragment) this.target).panelContainer.getLayoutParams();
                // When the container has no layout params, the frame is dropped without error
                // instead of creating new params.
                if (layoutParams != null) {
                    // Writing the height field alone does not re-measure the view; passing the
                    // params back through setLayoutParams is what makes the new height take
                    // effect.
                    layoutParams.height = panelHeight;
                    ((CommentPanelFragment) this.target).panelContainer.setLayoutParams(layoutParams);
                    break;
                }
                break;
            // Hands the whole animator to the Kotlin function so the caller can read fraction,
            // value or play time itself; the function's return value is ignored.
            case 1:
                ((Function1) this.target).invoke(valueAnimator);
                break;
            case 2:
                // Unlike kind 0, there is no null guard here: a null value throws while unboxing.
                // The next line's cast requires the target's params to be MarginLayoutParams, as
                // the params of LinearLayout and FrameLayout children are.
                int bottomMargin = ((Integer) valueAnimator.getAnimatedValue()).intValue();
                ViewGroup.MarginLayoutParams marginLayoutParams = (ViewGroup.MarginLayoutParams) ((View) this.target).getLayoutParams();
                marginLayoutParams.bottomMargin = bottomMargin;
                ((View) this.target).setLayoutParams(marginLayoutParams);
                break;
            case 3:
                // The header layout is fetched through getArgThird on the runnable target on every
                // frame and cast before use.
                CollapsibleHeaderLayout collapsibleHeaderLayout = (CollapsibleHeaderLayout) ((ARunnableS1S0300000_1) this.target).getArgThird();
                Object animatedValue2 = valueAnimator.getAnimatedValue();
                Objects.requireNonNull(animatedValue2, "");
                collapsibleHeaderLayout.setScrollOffset(((Integer) animatedValue2).intValue());
                break;
            case 4:
                PhotoDescContainer photoDescContainer = (PhotoDescContainer) this.target;
                Object animatedValue3 = valueAnimator.getAnimatedValue();
                Objects.requireNonNull(animatedValue3, "");
                int bottomHeight = ((Integer) animatedValue3).intValue();
                // Both a null params object and params that are not MarginLayoutParams make this
                // frame throw, rather than skipping it as kind 0 does.
                ViewGroup.LayoutParams layoutParams2 = photoDescContainer.bottomLayout.getLayoutParams();
                Objects.requireNonNull(layoutParams2, "");
                ViewGroup.MarginLayoutParams marginLayoutParams2 = (ViewGroup.MarginLayoutParams) layoutParams2;
                marginLayoutParams2.height = bottomHeight;
                photoDescContainer.bottomLayout.setLayoutParams(marginLayoutParams2);
                photoDescContainer.bottomLayout.requestLayout();
                break;
            case 5:
                Object resetScaleValue = valueAnimator.getAnimatedValue();
                Objects.requireNonNull(resetScaleValue, "");
                float resetScale = ((Float) resetScaleValue).floatValue();
                // Logs every frame's scale at debug level, prefixed with the fragment's TAG, so
                // one reset animation produces one log line per frame.
                LevelFilteredLogger.debug(PhotoCropFragment.TAG + " ImageGestureListener, reset scale anim, animator value update: " + resetScale);
                VideoEditor gestureHelper = ((PhotoCropFragment) this.target).getGestureHelper();
                // currentIndex is read afresh each frame. If the index changes mid-animation, the
                // remaining frames scale the newly current item.
                int editEntity = ((PhotoCropFragment) this.target).getEditModel().currentIndex;
                gestureHelper.scaleTo(editEntity, resetScale);
                break;
            // Kind 6 ignores the animated value and re-applies the fragment's currentIndex to the
            // indicator on each frame, so the indicator shows whatever index the fragment holds
            // when the frame runs.
            case 6:
                ((ImageAlbumFragment) this.target).indicatorView.setSelectedIndex(((ImageAlbumFragment) this.target).currentIndex);
                break;
            case 7:
                RecordProgressView recordProgressView = (RecordProgressView) this.target;
                Object animatedValue4 = valueAnimator.getAnimatedValue();
                Objects.requireNonNull(animatedValue4, "");
                // The new alpha only shows at the next draw, which invalidate requests. An
                // exception from invalidate is printed and swallowed, so the animation keeps
                // running.
                recordProgressView.endAlpha = ((Float) animatedValue4).floatValue();
                try {
                    recordProgressView.invalidate();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case 8:
                Object indicatorValue = valueAnimator.getAnimatedValue();
                Objects.requireNonNull(indicatorValue, "");
                // The indicator position is a linear interpolation with fraction f. Horizontally,
                // x = itemPaddingStart + (itemPaddingEnd − itemPaddingStart) × f, with y pinned to
                // selectionProgress; for example, start 10, end 110 and f 0.25 give x 35.
                // Vertically the roles swap: y runs from selectionProgress to indicatorOffset, and
                // x stays at itemPaddingStart.
                float indicatorFraction = ((Float) indicatorValue).floatValue();
                if (!((TabBarView) this.target).isVertical()) {
                    ((TabBarView) this.target).indicatorView.setX(((TabBarView) this.target).itemPaddingStart + ((((TabBarView) this.target).itemPaddingEnd - ((TabBarView) this.target).itemPaddingStart) * indicatorFraction));
                    ((TabBarView) this.target).indicatorView.setY(((TabBarView) this.target).selectionProgress);
                } else {
                    ((TabBarView) this.target).indicatorView.setY(((TabBarView) this.target).selectionProgress + ((((TabBarView) this.target).indicatorOffset - ((TabBarView) this.target).selectionProgress) * indicatorFraction));
                    ((TabBarView) this.target).indicatorView.setX(((TabBarView) this.target).itemPaddingStart);
                }
                // The selected text colour is applied only on a frame whose value is exactly 1.0f.
                // An animator cancelled early, or one ending on any other value, never recolours
                // the child at currentIndex.
                if (indicatorFraction == 1.0f) {
                    TabBarView tabBarView = (TabBarView) this.target;
                    tabBarView.setItemTextColor(tabBarView.itemContainer.getChildAt(((TabBarView) this.target).currentIndex), ((TabBarView) this.target).textSelectedColor);
                    break;
                }
                break;
            case 9:
                Object fadeValue = valueAnimator.getAnimatedValue();
                Objects.requireNonNull(fadeValue, "");
                float fadeAlpha = ((Float) fadeValue).floatValue();
                View fadeView = ((StickerFadeController) this.target).view;
                fadeView.setAlpha(fadeAlpha);
                StickerFadeController stickerFadeController = (StickerFadeController) this.target;
                // The fade alpha a also blends fraction between startFraction and endFraction:
                // fraction = start × (1 − a) + end × a. With start 0.2, end 1.0 and a 0.5 this
                // gives 0.1 + 0.5 = 0.6. The invalidate below then redraws the view with both
                // values.
                stickerFadeController.fraction = (stickerFadeController.startFraction * (1.0f - fadeAlpha)) + (fadeAlpha * ((StickerFadeController) this.target).endFraction);
                fadeView.invalidate();
                break;
            case 10:
                // Kinds 10 and 11 run the same steps. On each frame the controller is taken from
                // the LazyInitializer's value, its fraction is set to the animated Float, and its
                // view is invalidated. A null value or a value of another type throws.
                StickerFadeController fadeController = (StickerFadeController) ((LazyInitializer) this.target).value;
                Object fractionValue = valueAnimator.getAnimatedValue();
                Objects.requireNonNull(fractionValue, "");
                fadeController.fraction = ((Float) fractionValue).floatValue();
                ((StickerFadeController) ((LazyInitializer) this.target).value).view.invalidate();
                break;
            case 11:
                StickerFadeController fadeController2 = (StickerFadeController) ((LazyInitializer) this.target).value;
                Object fractionValue2 = valueAnimator.getAnimatedValue();
                Objects.requireNonNull(fractionValue2, "");
                fadeController2.fraction = ((Float) fractionValue2).floatValue();
                ((StickerFadeController) ((LazyInitializer) this.target).value).view.invalidate();
                break;
            case 12:
                // Kind 12 changes only the view's alpha; fraction is left as it was and no
                // explicit invalidate is issued.
                View stickerView = ((StickerFadeController) ((LazyInitializer) this.target).value).view;
                Object alphaValue = valueAnimator.getAnimatedValue();
                Objects.requireNonNull(alphaValue, "");
                stickerView.setAlpha(((Float) alphaValue).floatValue());
                break;
            case 13:
                MarginHost marginHost = (MarginHost) this.target;
                Object marginValue = valueAnimator.getAnimatedValue();
                Objects.requireNonNull(marginValue, "");
                // The Integer is passed unchanged to the host's setBottomMargin, which decides how
                // the margin is applied.
                marginHost.setBottomMargin(((Integer) marginValue).intValue());
                break;
            case 14:
                Object animatedValue5 = valueAnimator.getAnimatedValue();
                Objects.requireNonNull(animatedValue5, "");
                int rootHeight = ((Integer) animatedValue5).intValue();
                // The view's height only changes when rootLayout and its params both exist. The
                // targetHeight assignment below runs on every frame regardless, so it tracks the
                // latest animated height even when there is no view.
                View view = ((HalfDialogFragment) this.target).rootLayout;
                if (view != null) {
                    ViewGroup.LayoutParams layoutParams3 = view.getLayoutParams();
                    if (layoutParams3 != null) {
                        layoutParams3.height = rootHeight;
                        View view2 = ((HalfDialogFragment) this.target).rootLayout;
                        if (view2 != null) {
                            view2.setLayoutParams(layoutParams3);
                        }
                    }
                }
                ((HalfDialogFragment) this.target).targetHeight = rootHeight;
                break;
            case 15:
                Object animatedValue6 = valueAnimator.getAnimatedValue();
                Objects.requireNonNull(animatedValue6, "");
                // Kinds 15 and 16 share these steps. The height is written into textFrame's
                // existing params object without calling setLayoutParams. The layout pass comes
                // from requestLayout on descView and is skipped when descView is null.
                int descHeight = ((Integer) animatedValue6).intValue();
                View view3 = ((DescriptionView) this.target).textFrame;
                if (view3 != null) {
                    ViewGroup.LayoutParams layoutParams4 = view3.getLayoutParams();
                    if (layoutParams4 != null) {
                        layoutParams4.height = descHeight;
                    }
                }
                View view4 = ((DescriptionView) this.target).descView;
                if (view4 != null) {
                    view4.requestLayout();
                    break;
                }
                break;
            case 16:
                Object animatedValue7 = valueAnimator.getAnimatedValue();
                Objects.requireNonNull(animatedValue7, "");
                int descHeight2 = ((Integer) animatedValue7).intValue();
                View view5 = ((DescriptionView) this.target).textFrame;
                if (view5 != null) {
                    ViewGroup.LayoutParams layoutParams5 = view5.getLayoutParams();
                    if (layoutParams5 != null) {
                        layoutParams5.height = descHeight2;
                    }
                }
                View view6 = ((DescriptionView) this.target).descView;
                if (view6 != null) {
                    view6.requestLayout();
                    break;
                }
                break;
            case 17:
                // Kinds 17 and 18 are identical. getShareButton is called twice per frame, and its
                // params must be non-null, otherwise writing the height throws
                // NullPointerException.
                View shareButton = ((AnimatedViewHost) this.target).getShareButton();
                ViewGroup.LayoutParams layoutParams6 = ((AnimatedViewHost) this.target).getShareButton().getLayoutParams();
                Object animatedValue8 = valueAnimator.getAnimatedValue();
                Objects.requireNonNull(animatedValue8, "");
                layoutParams6.height = ((Integer) animatedValue8).intValue();
                shareButton.setLayoutParams(layoutParams6);
                break;
            case 18:
                View shareButton2 = ((AnimatedViewHost) this.target).getShareButton();
                ViewGroup.LayoutParams layoutParams7 = ((AnimatedViewHost) this.target).getShareButton().getLayoutParams();
                Object animatedValue9 = valueAnimator.getAnimatedValue();
                Objects.requireNonNull(animatedValue9, "");
                layoutParams7.height = ((Integer) animatedValue9).intValue();
                shareButton2.setLayoutParams(layoutParams7);
                break;
            case 19:
                // Kind 19 uses the animator's fraction f rather than its value, in three phases.
                // While f ≤ 1/3, the left tip fades from 1 to 0 and shrinks from 1 to 0.1 (2.7 ×
                // 1/3 = 0.9), while the right tip fades in from 0 to 1 and grows from 0.1 to 1.
                // For example, f 0.2 gives the left tip alpha 0.4 and scale 0.46, and the right
                // tip alpha 0.6 and scale 0.64.
                float animatedFraction = valueAnimator.getAnimatedFraction();
                FeedAvatarPresenter feedAvatarPresenter = (FeedAvatarPresenter) ((AnchorLoadCallback) this.target).firstArg;
                // Float.compare > 0 sends f exactly 0.3333333f to the first phase. Fractions
                // strictly between 1/3 and 2/3 change nothing. From 2/3 on, the right tip's alpha
                // is 3(1 − f) and its scale falls to 0.1 at f 1.
                if (Float.compare(animatedFraction, 0.3333333f) > 0) {
                    if (Float.compare(animatedFraction, 0.6666667f) >= 0) {
                        feedAvatarPresenter.getMDiggTipRightView().setAlpha((1.0f - animatedFraction) * 3.0f);
                        feedAvatarPresenter.getMDiggTipRight().setAlpha((1.0f - animatedFraction) * 3.0f);
                        feedAvatarPresenter.getMDiggTipRight().setScaleX(1.0f - (2.6999998f * (animatedFraction - 0.6666667f)));
                        feedAvatarPresenter.getMDiggTipRight().setScaleY(1.0f - (2.6999998f * (animatedFraction - 0.6666667f)));
                        break;
                    }
                } else {
                    feedAvatarPresenter.getMDiggTipLeftView().setAlpha(1.0f - (3.0f * animatedFraction));
                    feedAvatarPresenter.getMDiggTipLeft().setAlpha(1.0f - (3.0f * animatedFraction));
                    View leftView = feedAvatarPresenter.getMDiggTipLeft();
                    float scaleStep = animatedFraction * 2.6999998f;
                    leftView.setScaleX(1.0f - scaleStep);
                    feedAvatarPresenter.getMDiggTipLeft().setScaleY(1.0f - scaleStep);
                    feedAvatarPresenter.getMDiggTipRightView().setAlpha(3.0f * animatedFraction);
                    feedAvatarPresenter.getMDiggTipRight().setAlpha(3.0f * animatedFraction);
                    feedAvatarPresenter.getMDiggTipRight().setScaleX(0.1f + scaleStep);
                    feedAvatarPresenter.getMDiggTipRight().setScaleY(scaleStep + 0.1f);
                    break;
                }
                break;
            case 20:
                // Kinds 20 and 25 read the value twice, but both reads return the current frame's
                // value, so X and Y scale stay equal.
                View view7 = ((ItemStatsPopup) this.target).container;
                Object animatedValue10 = valueAnimator.getAnimatedValue();
                Objects.requireNonNull(animatedValue10, "");
                view7.setScaleX(((Float) animatedValue10).floatValue());
                View view8 = ((ItemStatsPopup) this.target).container;
                Object animatedValue11 = valueAnimator.getAnimatedValue();
                Objects.requireNonNull(animatedValue11, "");
                view8.setScaleY(((Float) animatedValue11).floatValue());
                break;
            case 21:
                // Kinds 21 to 24 run the same step: the Float becomes the container's translationY
                // in pixels.
                View view9 = ((ItemStatsPopup) this.target).container;
                Object animatedValue12 = valueAnimator.getAnimatedValue();
                Objects.requireNonNull(animatedValue12, "");
                view9.setTranslationY(((Float) animatedValue12).floatValue());
                break;
            case 22:
                View view10 = ((ItemStatsPopup) this.target).container;
                Object animatedValue13 = valueAnimator.getAnimatedValue();
                Objects.requireNonNull(animatedValue13, "");
                view10.setTranslationY(((Float) animatedValue13).floatValue());
                break;
            case 23:
                View view11 = ((ItemStatsPopup) this.target).container;
                Object animatedValue14 = valueAnimator.getAnimatedValue();
                Objects.requireNonNull(animatedValue14, "");
                view11.setTranslationY(((Float) animatedValue14).floatValue());
                break;
            case 24:
                View view12 = ((ItemStatsPopup) this.target).container;
                Object animatedValue15 = valueAnimator.getAnimatedValue();
                Objects.requireNonNull(animatedValue15, "");
                view12.setTranslationY(((Float) animatedValue15).floatValue());
                break;
            case 25:
                View view13 = ((ItemStatsPopup) this.target).container;
                Object animatedValue16 = valueAnimator.getAnimatedValue();
                Objects.requireNonNull(animatedValue16, "");
                view13.setScaleX(((Float) animatedValue16).floatValue());
                View view14 = ((ItemStatsPopup) this.target).container;
                Object animatedValue17 = valueAnimator.getAnimatedValue();
                Objects.requireNonNull(animatedValue17, "");
                view14.setScaleY(((Float) animatedValue17).floatValue());
                break;
            case 26:
                Object animatedValue18 = valueAnimator.getAnimatedValue();
                // Kinds 26 to 28 skip a frame whose value is null or not a Float, instead of
                // throwing as the requireNonNull cases do.
                Float animatedFloat = animatedValue18 instanceof Float ? (Float) animatedValue18 : null;
                if (animatedFloat != null) {
                    float expandFraction = animatedFloat.floatValue();
                    View view15 = ((CameraFilterFragment) this.target).contentContainer;
                    if (view15 != null) {
                        // translationY = height × (f − 1), so f 0 shifts the content up by its
                        // full height and f 1 restores it; with height 400 and f 0.5 it sits 200
                        // px higher. The chevron rotates f × 180 degrees, reaching 90 halfway, and
                        // is only updated when contentContainer is non-null.
                        view15.setTranslationY(view15.getHeight() * (expandFraction - 1.0f));
                        View view16 = ((CameraFilterFragment) this.target).chevronView;
                        if (view16 != null) {
                            view16.setRotation(expandFraction * 180.0f);
                            break;
                        }
                    }
                }
                break;
            case 27:
                Object animatedValue19 = valueAnimator.getAnimatedValue();
                Float animatedFloat2 = animatedValue19 instanceof Float ? (Float) animatedValue19 : null;
                if (animatedFloat2 != null) {
                    // Kinds 27 and 28 apply the Float unchanged as the fragment view's alpha.
                    float fadeAlpha2 = animatedFloat2.floatValue();
                    ((ProductFragment) this.target).view.setAlpha(fadeAlpha2);
                    break;
                }
                break;
            case 28:
                Object animatedValue20 = valueAnimator.getAnimatedValue();
                Float animatedFloat3 = animatedValue20 instanceof Float ? (Float) animatedValue20 : null;
                if (animatedFloat3 != null) {
                    float fadeAlpha3 = animatedFloat3.floatValue();
                    ((ProductFragment) this.target).view.setAlpha(fadeAlpha3);
                    break;
                }
                break;
            case 29:
                InvalidatingHost invalidatingHost = (InvalidatingHost) this.target;
                Object hostValue = valueAnimator.getAnimatedValue();
                Objects.requireNonNull(hostValue, "");
                // Kinds 29 and 30 follow kind 7: store the Float on the host, then request a
                // redraw, swallowing any exception from invalidate.
                invalidatingHost.value = ((Float) hostValue).floatValue();
                try {
                    invalidatingHost.invalidate();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case 30:
                InvalidatingHost invalidatingHost2 = (InvalidatingHost) this.target;
                Object hostValue2 = valueAnimator.getAnimatedValue();
                Objects.requireNonNull(hostValue2, "");
                invalidatingHost2.value = ((Float) hostValue2).floatValue();
                try {
                    invalidatingHost2.invalidate();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case 31:
                Object animatedValue21 = valueAnimator.getAnimatedValue();
                Objects.requireNonNull(animatedValue21, "");
                // Kinds 31 and 32 are identical and apply one Float to both axes, so the view
                // scales uniformly.
                float scale = ((Float) animatedValue21).floatValue();
                ((ScaleAnimationHost) this.target).view.setScaleX(scale);
                ((ScaleAnimationHost) this.target).view.setScaleY(scale);
                break;
            case 32:
                Object animatedValue22 = valueAnimator.getAnimatedValue();
                Objects.requireNonNull(animatedValue22, "");
                float scale2 = ((Float) animatedValue22).floatValue();
                ((ScaleAnimationHost) this.target).view.setScaleX(scale2);
                ((ScaleAnimationHost) this.target).view.setScaleY(scale2);
                break;
            case 33:
                SwipeProgressLayout animationController = (SwipeProgressLayout) this.target;
                Object animatedValue23 = valueAnimator.getAnimatedValue();
                Objects.requireNonNull(animatedValue23, "");
                // The progress field is read back after setProgress, so whatever setProgress
                // stored decides the branch. Exactly 1.0 marks the survey SHOWING and exactly 0.0
                // marks it ATTACHED. Both clear the animator reference and reset pendingProgress
                // to −1; values in between leave all three unchanged.
                animationController.setProgress(((Float) animatedValue23).floatValue());
                if (((SwipeProgressLayout) this.target).progress == 1.0f) {
                    ((SwipeProgressLayout) this.target).surveyState = SurveyState.SHOWING;
                    ((SwipeProgressLayout) this.target).animator = null;
                    ((SwipeProgressLayout) this.target).pendingProgress = -1.0f;
                }
                if (((SwipeProgressLayout) this.target).progress == 0.0f) {
                    ((SwipeProgressLayout) this.target).surveyState = SurveyState.ATTACHED;
                    ((SwipeProgressLayout) this.target).animator = null;
                    ((SwipeProgressLayout) this.target).pendingProgress = -1.0f;
                    break;
                }
                break;
            case 34:
                // Kind 34's target is the view itself, scaled equally on both axes from one Float
                // per frame.
                View scaledView = (View) this.target;
                Object scaleValue = valueAnimator.getAnimatedValue();
                Objects.requireNonNull(scaleValue, "");
                scaledView.setScaleX(((Float) scaleValue).floatValue());
                View scaledView2 = (View) this.target;
                Object scaleValue2 = valueAnimator.getAnimatedValue();
                Objects.requireNonNull(scaleValue2, "");
                scaledView2.setScaleY(((Float) scaleValue2).floatValue());
                break;
            case 35:
                // Kind 35 treats the Float as a rotation in degrees around the view's pivot.
                View rotatedView = (View) this.target;
                Object rotationValue = valueAnimator.getAnimatedValue();
                Objects.requireNonNull(rotationValue, "");
                rotatedView.setRotation(((Float) rotationValue).floatValue());
                break;
        }
    }
}
