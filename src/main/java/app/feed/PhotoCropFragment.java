/*
 * Runs the crop page for the image currently selected in an album edit. The user picks an
 * aspect-ratio mode from a row of tabs and moves the image through a gesture handler, then cancels
 * or saves. onActivityCreated binds the views, restores the stored ratio mode and starts the entry
 * slide and scale animation. animateCropPage moves the gesture helper's clip scale and offset in
 * either direction. Save writes the mode, ratio, fullScreen flag, offsets, scale and crop rect
 * into the image's edit info, while cancel only animates out. Clicks are dropped while any of the
 * fragment's animations is running.
 */
package app.feed;

import kotlin.jvm.internal.Ref.FloatRef;

import Y.ARunnableS2S0100000_1;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Rect;
import android.graphics.RectF;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.TextView;

import com.ss.android.ugc.aweme.creativetool.photomode.model.ImageAlbumData;
import com.ss.android.ugc.aweme.creativetool.photomode.model.ImageData;
import com.ss.android.ugc.aweme.creativetool.photomode.model.ImageEditInfo;
import com.zhiliaoapp.musically.tg.R;

import java.util.HashMap;
import java.util.List;

import kotlin.Pair;
import kotlin.Unit;

public final class PhotoCropFragment extends CreationFragment implements View.OnClickListener {
    public static final String TAG = EditEffectsRoute.ImageCrop.name();

    /**
     * Set to true when the entry or exit slide starts; isBusyOrAnimating reports it.
     */
    public boolean isTransitioning = false;

    public GestureContainer editRequest;

    /**
     * Built fresh by each resetImage call; onClick ignores taps while it is running.
     */
    public AnimatorSet animatorSet;

    /**
     * Starts at -1 so the first selectRatio call goes ahead for any mode 0..4, because selectRatio
     * returns early only when the new mode equals this one.
     */
    public int selectedRatioMode = -1;

    /**
     * Result of the last save: the gesture sequence's crop rect for the current crop area, or null
     * when the helper was not ready.
     */
    public RectF cropRect;

    public final LazyValue photoModelLazy = LazyFactory.create(new ViewModelLazyFactory(this, PageType.Page, 107));
    public final LazyValue editModelLazy = LazyFactory.create(new ViewModelLazyFactory(this, PageType.Page, 108));

    /**
     * Half the screen height, set on creation and on save; animateCropPage subtracts it from
     * getMaxScale() to get the vertical shift of the crop page.
     */
    public float initialScreenY;
    public final LazyValue maxScaleLazy = LazyFactory.create(new LazyInitializer(this, 262));

    public View backButton;
    public View cropContainer;
    public TextView cancelText;
    public TextView saveText;
    public View ratioOneToOneTab;
    public View ratioFourToThreeTab;
    public View ratioThreeToFourTab;
    public View ratioSixteenToNineTab;
    public View ratioNineToSixteenTab;
    public View ratioIcon;
    public TextView ratioOneToOneText;
    public TextView ratioFourToThreeText;
    public TextView ratioThreeToFourText;
    public TextView ratioSixteenToNineText;
    public TextView ratioOriginalText;

    public ValueAnimator cropAnimator;

    public CropMaskView cropView;

    public boolean isBusy;

    /**
     * Preview width divided by screen width, recomputed by every animateCropPage call; resetImage
     * animates the clip scale back up to it when a gesture leaves it smaller.
     */
    public float initialScale = 1f;

    /**
     * 24 dp converted to pixels and rounded; the base edge of the ratio icon.
     */
    public final int iconSize = PixelRoundingUtils.roundToInt(DimenUtils.toPx(Integer.valueOf(24)));

    public final LazyValue cropEditorLazy = LazyFactory.create(new LazyInitializer(this, 265));

    public final LazyValue animationDistanceLazy = LazyFactory.create(new LazyInitializer(this, 261));

    public final LazyValue cropPainterLazy = LazyFactory.create(new LazyInitializer(this, 264));

    public final LazyValue cropOffsetLazy = LazyFactory.create(new LazyInitializer(this, 263));

    /**
     * Map from view id to view, created on first findViewById2 call and emptied in onDestroyView.
     */
    public HashMap viewCache20;

    /**
     * True after save and false after cancel; animateCropPage reads it to pick which ratio mode
     * the exit uses.
     */
    public boolean saved;

    public final ScaleGestureHandler gestureHandler;

    {
        // Created in an instance initializer, so it already exists when onActivityCreated
        // registers it as item 0 of the gesture view.
        gestureHandler = new ScaleGestureHandler(this);
    }

    public PhotoCropFragment() {
        super(R.layout.a1b);
    }

    public final LoadingViewModel getCropViewModel() {
        return (LoadingViewModel) photoModelLazy.getValue();
    }

    public final EditPreviewViewModel getEditModel() {
        return (EditPreviewViewModel) editModelLazy.getValue();
    }

    public final MaskOverlayView getCropPainter() {
        // Current value of the loading view model's error live data; it may be null, so each
        // caller checks before use.
        return getCropViewModel().error.getValue();
    }

    public final float getMaxScale() {
        return ((Number) maxScaleLazy.getValue()).floatValue();
    }

    /**
     * Clears the loading state before throwing, so the page does not stay in a loading state when
     * no image exists; callers can treat the result as non-null.
     */
    public final ImageData getCurrentImageData() {
        ImageData data = getCurrentImage();
        if (data == null) {
            getCropViewModel().setLoading(false);
            throw new IllegalArgumentException("");
        }
        return data;
    }

    public final VideoEditor getGestureHelper() {
        return (VideoEditor) cropEditorLazy.getValue();
    }

    /**
     * Plays up to two 200 ms animations together in one AnimatorSet: a scale back up to
     * initialScale if the clip scale fell below it, and a pan that moves the image back by the
     * overshoot reported by getClipCropRectDiff. targetScale stays -1 when no scale animation is
     * added and is passed to the diff as it stands.
     */
    public final void resetImage() {
        float clipScale = getGestureHelper().getClipScale(getEditModel().currentIndex);
        Point2F clipOffset = getGestureHelper().getClipOffset(getEditModel().currentIndex);
        LevelFilteredLogger.info(TAG + " ImageGestureListener, resetImage, clipScale: " + clipScale + ", clipOffset: " + clipOffset);
        animatorSet = new AnimatorSet();
        float targetScale = -1.0f;
        if (clipScale < initialScale) {
            ValueAnimator valueAnimator = ValueAnimator.ofFloat(clipScale, initialScale).setDuration(200L);
            valueAnimator.setInterpolator(new AccelerateDecelerateInterpolator());
            valueAnimator.addUpdateListener(new AnimatorUpdateDispatcher(this, 5));
            AnimatorSet set = animatorSet;
            if (set != null) {
                set.play(valueAnimator);
            }
            targetScale = initialScale;
        }

        VideoEditor gestureHelper = getGestureHelper();
        int i = getEditModel().currentIndex;
        RectF areaRect = cropView.cropAreaRect;
        RectF rectF;
        if (gestureHelper.ready && (rectF = gestureHelper.sequence.getClipCropRectDiff(i, areaRect, targetScale)) != null) {
            LevelFilteredLogger.info(TAG + ", onGestureUp ve rect: " + rectF.left + ", " + rectF.top + ", " + rectF.right + ", " + rectF.bottom);
            FloatRef left = new FloatRef();
            // Takes one correction per axis: a negative left wins, else a positive right, else
            // zero. Example: left -12 and right 0 give -12; left 0 and right 8 give 8; both 0 give
            // 0. Top and bottom follow the same rule.
            left.element = rectF.left < 0.0f ? rectF.left : (rectF.right > 0.0f ? rectF.right : 0.0f);
            FloatRef top = new FloatRef();
            top.element = rectF.top < 0.0f ? rectF.top : (rectF.bottom > 0.0f ? rectF.bottom : 0.0f);

            // The pan animation is added only if at least one axis needs correcting.
            if (left.element != 0.0f || top.element != 0.0f) {
                ValueAnimator valueAnimator = ValueAnimator.ofFloat(0.0f, 1.0f).setDuration(200L);
                valueAnimator.setInterpolator(new AccelerateDecelerateInterpolator());
                valueAnimator.addUpdateListener(new OffsetResetAnimatorListener(left, top, this));
                AnimatorSet set = animatorSet;
                if (set != null) {
                    set.play(valueAnimator);
                }
            }
        }

        Animator animator = animatorSet;
        if (animator != null) {
            // The end listener is attached after both plays, so it covers whichever animations
            // were added.
            animator.addListener(new AnimationEndClearListener(this));
        }

        AnimatorSet set = animatorSet;
        if (set != null) {
            set.start();
        }

    }

    /**
     * Mode 4 when the stored edit info is full screen, otherwise mode 0; used when no ratio mode
     * has been stored (-1).
     */
    private final int getDefaultRatioMode() {
        if (getCurrentImageData().editInfo.fullScreen) {
            return 4;
        }
        return 0;
    }

    /**
     * Hides the mask at once, marks the transition, then slides the container out by its own
     * height with a fade; ExposeCallbackHandler receives the end callback.
     */
    private final void hideCropPage() {
        cropView.setVisibility(View.INVISIBLE);
        isTransitioning = true;

        View container = cropContainer;
        int distance = container.getHeight();
        Context context = getContext();
        ViewAnimations.animateTranslationAndAlpha(container, false, distance, new View(context), (kotlin.jvm.functions.Function1) new ExposeCallbackHandler(this, 215));
    }

    /**
     * Swaps the tab highlight from the old mode to the new one and stores the new index on the
     * mask. When animate is true, it tweens the mask's transparent rect from the old index to the
     * new one over 342 ms with an elastic curve, replacing any tween still running. It then posts
     * a task to the mask view, which runs later on the UI thread.
     */
    private final void selectRatio(int ratioMode, boolean animate) {
        int previousMode = selectedRatioMode;
        if (previousMode == ratioMode) {
            return;
        }
        updateRatioTab(previousMode, false);
        selectedRatioMode = ratioMode;
        updateRatioTab(ratioMode, true);

        CropMaskView maskView = cropView;
        int oldIndex = maskView.cropIndex;
        maskView.cropIndex = ratioMode;
        if (animate) {
            ValueAnimator existAnimator = maskView.cropAnimator;
            if (existAnimator != null) {
                existAnimator.cancel();
            }
            // Both rects are computed by index, so setting cropIndex first does not change
            // rectFrom.
            RectF rectFrom = CropMaskView.getTransparentRect(maskView, oldIndex);
            RectF rectTo = CropMaskView.getTransparentRect(maskView, ratioMode);

            ValueAnimator valueAnimator = ValueAnimator.ofFloat(0.0f, 1.0f).setDuration(342L);
            valueAnimator.setInterpolator(new CropElasticInterpolator());
            valueAnimator.addUpdateListener(new RectAnimListener(maskView, rectFrom, rectTo));
            valueAnimator.start();
            maskView.cropAnimator = valueAnimator;
        }

        if (animate) {
            cropView.post(new ARunnableS2S0100000_1(this, 105));
        }

    }

    /**
     * Maps a mode to its tab and label, then sets the selected state, colour attribute and font.
     * Any other value, including the initial -1, uses the same pair as mode 4. The labels are cast
     * to TuxTextView, so each bound ratio label must be one. scrollX is reset to 0 after the font
     * change.
     */
    private final void updateRatioTab(int ratioMode, boolean isSelected) {
        View currentRatioTab;
        TextView currentRatioText;
        switch (ratioMode) {
            case 0:
                currentRatioTab = ratioOneToOneTab;
                currentRatioText = ratioOneToOneText;
                break;
            case 1:
                currentRatioTab = ratioSixteenToNineTab;
                currentRatioText = ratioSixteenToNineText;
                break;
            case 2:
                currentRatioTab = ratioThreeToFourTab;
                currentRatioText = ratioFourToThreeText;
                break;
            case 3:
                currentRatioTab = ratioNineToSixteenTab;
                currentRatioText = ratioThreeToFourText;
                break;
            case 4:
                currentRatioTab = ratioFourToThreeTab;
                currentRatioText = ratioOriginalText;
                break;
            default:
                currentRatioTab = ratioFourToThreeTab;
                currentRatioText = ratioOriginalText;
                break;
        }

        currentRatioTab.setSelected(isSelected);

        if (isSelected) {
            currentRatioText.setTextColor(StickerViewUtils.resolveAttrValue(currentRatioText.getContext(), R.attr.a66));
            TuxTextView fontText = (TuxTextView) currentRatioText;
            fontText.setTuxFont(62);
            fontText.setScrollX(0);
        } else {
            currentRatioText.setTextColor(StickerViewUtils.resolveAttrValue(currentRatioText.getContext(), R.attr.a3i));
            TuxTextView fontText = (TuxTextView) currentRatioText;
            fontText.setTuxFont(61);
            fontText.setScrollX(0);
        }
        LevelFilteredLogger.d(TAG, "currentRatioText:" + currentRatioText.getText() + ", textSize:" + currentRatioText.getTextSize()
                + ", containerWidth:" + currentRatioTab.getWidth() + ", textViewWidth:" + currentRatioText.getWidth());

    }

    /**
     * Returns null when the album data or its image list is missing. An out-of-range currentIndex
     * makes List.get throw instead of returning null.
     */
    private final ImageData getCurrentImage() {
        EditPreviewViewModel model = getEditModel();
        List<ImageData> imageDatas = null;

        ImageAlbumData imageAlbumData = model.editPreviewInfo.imageAlbumData;
        if (imageAlbumData != null) {
            imageDatas = imageAlbumData.imageList;
        }

        if (imageDatas != null) {
            return imageDatas.get(model.currentIndex);
        }
        return null;
    }

    /**
     * Clearing saved makes the exit animation fall back to the stored ratio mode instead of the
     * tab the user touched.
     */
    private final void cancelCrop() {
        this.saved = false;
        animateCropPage(false);
        hideCropPage();
    }

    /**
     * Computes a start scale, target scale and X/Y offsets for the current image and hands them to
     * a 300 ms updater. On show it zooms from the current clip scale into the crop page. On exit
     * it goes back toward scale 1, first re-applying the stored crop when one exists. Any earlier
     * crop animation is cancelled first, so two updaters never drive the helper at once.
     */
    public final void animateCropPage(final boolean isShow) {
        // Called only for its check: it throws (after clearing loading) when there is no current
        // image.
        getCurrentImageData();
        // Example: a preview width of 540 on a 1080 px wide screen gives 0.5.
        initialScale = ((Number) cropView.imagePreviewSize.getFirst()).floatValue() / DensityUtils.getScreenWidth(requireContext());
        // On show or after save this is the tab selection; after cancel it is the stored mode, or
        // the default when the stored mode is -1. It is used only in the log below.
        int selectedIndex = isShow || this.saved ? this.selectedRatioMode : (getCurrentImageData().editInfo.ratioMode != -1 ? getCurrentImageData().editInfo.ratioMode : getDefaultRatioMode());
        // Uses the crop area's width when it is narrower than the preview. Example: a crop width
        // of 810 with a preview of 1080 on a 1080 px screen gives 0.75; otherwise initialScale is
        // used.
        float initialScaleInCropPage = cropView.cropAreaRect.width() < ((Number) cropView.imagePreviewSize.getFirst()).floatValue() ? cropView.cropAreaRect.width() / DensityUtils.getScreenWidth(requireContext()) : initialScale;
        float initialYInCropPage = getMaxScale() - initialScreenY;
        FloatRef currentScale = new FloatRef();
        currentScale.element = getGestureHelper().getClipScale(getEditModel().currentIndex);
        final FloatRef targetScale = new FloatRef();
        targetScale.element = 1.0f;
        Point2F clipOffset = getGestureHelper().getClipOffset(getEditModel().currentIndex);
        FloatRef currentOffsetX = new FloatRef();
        currentOffsetX.element = 0.0f;
        FloatRef offsetY = new FloatRef();
        offsetY.element = 0.0f;
        // instanceof Object is true exactly when the stored crop rect is non-null.
        boolean hasCropModified = getCurrentImageData().editInfo.cropRect instanceof Object;
        // Entering: target the crop-page scale and vertical shift, minus any current clip offset,
        // so the pan also undoes the user's earlier drag.
        if (isShow) {
            targetScale.element = initialScaleInCropPage;
            offsetY.element = initialYInCropPage;
            if (clipOffset != null) {
                currentOffsetX.element += -clipOffset.x;
                offsetY.element += -clipOffset.y;
            }

        } else if (hasCropModified) {
            currentScale.element = initialScaleInCropPage;
            offsetY.element = -initialYInCropPage;
            VideoEditor cropEditor = getGestureHelper();
            TransformBuilder params = new TransformBuilder();
            params.index = getEditModel().currentIndex;
            params.addCrop(getCurrentImageData().editInfo.cropRect);
            params.addReset();
            params.addScale(currentScale.element);
            params.addTranslate(0.0f, -offsetY.element);
            cropEditor.applyTransform(params);
        } else if (clipOffset != null) {
            currentOffsetX.element = -clipOffset.x;
            offsetY.element = -clipOffset.y;
        }

        LevelFilteredLogger.info(TAG + ", isShow: " + isShow + ", save: " + saved + ", crop: " + hasCropModified + ", destScale: " + targetScale.element + ", offsetX: " + currentOffsetX.element + ", offsetY: " + offsetY.element);
        LevelFilteredLogger.info(TAG + ", enterCropPage: [isShow, initializeScaleInCropPage, ratioMode] | [" + isShow + ", " + initialScale + ", " + selectedIndex + ']');
        LevelFilteredLogger.info(TAG + ", enterCropPage: [oldScale, targetScale] | [" + currentScale.element + ", " + targetScale.element + ']');

        ValueAnimator valueAnimator = this.cropAnimator;
        if (valueAnimator != null) {
            valueAnimator.cancel();
        }
        this.cropAnimator = ValueAnimator.ofFloat(0.0f, 1.0f).setDuration(300L);
        ValueAnimator valueAnimator2 = this.cropAnimator;
        if (valueAnimator2 != null) {
            valueAnimator2.setInterpolator(new AccelerateDecelerateInterpolator());
        }

        // Shared progress holder handed to the updater together with the scale and offset refs; it
        // starts at 0 for each new animation.
        FloatRef lastProcess = new FloatRef();
        lastProcess.element = 0.0f;

        ValueAnimator valueAnimator3 = this.cropAnimator;
        if (valueAnimator3 != null) {
            valueAnimator3.addUpdateListener(new ExpandAnimationUpdater(currentScale, targetScale, currentOffsetX, lastProcess, offsetY, this));
        }

        Animator animator = this.cropAnimator;
        if (animator != null) {
            // The end listener gets isShow, so it can tell the entry and exit animations apart.
            animator.addListener(new ExpandAnimationEndListener(this, isShow));
        }

        ValueAnimator valueAnimator4 = this.cropAnimator;
        if (valueAnimator4 != null) {
            valueAnimator4.start();
        }

    }

    @Override
    public final void onClick(View v) {
        // Taps during the reset set, a busy state or a mask tween are ignored, so ratio and crop
        // state cannot change mid-animation.
        if ((animatorSet != null && animatorSet.isRunning())
                || isBusy
                || cropView.isAnimating()) {
            return;
        }

        int id = v.getId();
        if (id == R.id.cxx) {
            cancelCrop();
        } else if (id == R.id.czq) {
            saved = true;
            // Ratio for the selected mode, used below for the fullScreen flag and the layout
            // rects.
            float ratio = PhotoLayoutHelper.scaleForIndex(selectedRatioMode);
            ImageEditInfo currentEditInfo = getCurrentImageData().editInfo;
            int mode = selectedRatioMode;
            // Mode 4 always fills the screen; mode 0 only when its ratio passes the threshold check.
            currentEditInfo.fullScreen = mode == 4 || (mode == 0 && RatioUtils.isBelowThreshold(ratio));
            // Reset here as well as on creation, so the exit animation uses the same vertical
            // reference as the entry.
            initialScreenY = RatioUtils.screenHeight / 2.0F;
            // Layout rects are recomputed only when the chosen mode differs from the stored one.
            if (selectedRatioMode != getCurrentImageData().editInfo.ratioMode) {
                if (getCropPainter() != null) {
                    float imageRatio = (float) getCurrentImageData().originInfo.width / getCurrentImageData().originInfo.height;
                    int width2 = this.getView() != null ? this.getView().getWidth() : DensityUtils.getScreenWidth(requireContext());
                    int height2 = this.getView() != null ? this.getView().getHeight() : RatioUtils.screenHeight;
                    PhotoLayoutHelper.computeFitRect(ratio, imageRatio, width2, height2);
                }

                MaskOverlayView cropViewInstance = getCropPainter();
                if (cropViewInstance != null) {
                    int screenWidth = DensityUtils.getScreenWidth(requireContext());
                    int screenHeight = RatioUtils.screenHeight;
                    int offset = OffsetCalculator.computeOffset((float) screenWidth / screenHeight, screenWidth, ratio);
                    // Insets the edit rect by the same offset at top and bottom. Example: an
                    // offset of 200 on a 1080x2340 screen gives Rect(0, 200, 1080, 2140).
                    cropViewInstance.editRect = new Rect(0, offset, screenWidth, screenHeight - offset);
                }

            }

            ImageEditInfo editInfo = getCurrentImageData().editInfo;
            VideoEditor gestureHelper = getGestureHelper();

            // Stores the new mode, its ratio and the same fullScreen rule, then posts Unit to the
            // dismiss live data on the main thread.
            if (this.selectedRatioMode != editInfo.ratioMode) {
                editInfo.ratioMode = this.selectedRatioMode;
                editInfo.ratio = PhotoLayoutHelper.scaleForIndex(this.selectedRatioMode);
                int ratioMode = this.selectedRatioMode;
                editInfo.fullScreen = ratioMode == 4 || (ratioMode == 0 && RatioUtils.isBelowThreshold(editInfo.ratio));
                LiveDataUtils.dispatchOnMainThread(getCropViewModel().dismissData, Unit.INSTANCE);
            }

            // Takes the gesture helper's current scale and offset for this image; the offsets
            // become null when the helper has none.
            float scale = gestureHelper.getClipScale(getEditModel().currentIndex);
            Point2F clipOffset = gestureHelper.getClipOffset(getEditModel().currentIndex);
            editInfo.offsetX = clipOffset != null ? Float.valueOf(clipOffset.x) : null;
            editInfo.offsetY = clipOffset != null ? Float.valueOf(clipOffset.y) : null;
            editInfo.scaleAfterCrop = scale;
            VideoEditor rectHelper = getGestureHelper();
            int index = getEditModel().currentIndex;
            RectF areaRect = cropView.cropAreaRect;
            // A null result also clears the stored crop rect, so the next exit animation takes the
            // no-crop branch.
            cropRect = rectHelper.ready ? rectHelper.sequence.getClipCropRect(index, areaRect) : null;
            getCurrentImageData().editInfo.cropRect = cropRect;
            LevelFilteredLogger.info(PhotoCropFragment.TAG + " save crop -> getClipCropRect: " + cropRect);

            // saved is true at this point, so the exit keeps the newly chosen mode.
            animateCropPage(false);
            hideCropPage();
            return;
        } else if (id == R.id.cjt) {
            // Each tab selects a fixed mode with animation; cjs selects mode 4, the same mode the
            // default branch of updateRatioTab highlights.
            selectRatio(0, true);
        } else if (id == R.id.cjs) {
            selectRatio(4, true);
        } else if (id == R.id.cjp) {
            selectRatio(2, true);
        } else if (id == R.id.cjq) {
            selectRatio(1, true);
        } else if (id == R.id.cjr) {
            selectRatio(3, true);
        }

    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        clearViewCache();
    }

    @Override
    public final void onActivityCreated(Bundle savedInstanceState) {
        // Without a current image it only clears loading and returns before binding views;
        // isInterceptingBack then returns false because getCurrentImage is null.
        super.onActivityCreated(savedInstanceState);

        if (getCurrentImage() == null) {
            this.getCropViewModel().setLoading(false);
            return;
        }

        backButton = rootView.findViewById(R.id.c0p);
        cropContainer = rootView.findViewById(R.id.c0d);
        cancelText = rootView.findViewById(R.id.cxx);
        saveText = rootView.findViewById(R.id.czq);
        ratioOneToOneTab = rootView.findViewById(R.id.cjt);
        ratioFourToThreeTab = rootView.findViewById(R.id.cjs);
        ratioThreeToFourTab = rootView.findViewById(R.id.cjp);
        ratioSixteenToNineTab = rootView.findViewById(R.id.cjq);
        ratioNineToSixteenTab = rootView.findViewById(R.id.cjr);
        ratioOneToOneText = rootView.findViewById(R.id.czd);
        ratioIcon = rootView.findViewById(R.id.ckn);
        ratioFourToThreeText = rootView.findViewById(R.id.cxr);
        ratioThreeToFourText = rootView.findViewById(R.id.cxt);
        ratioSixteenToNineText = rootView.findViewById(R.id.cxs);
        ratioOriginalText = rootView.findViewById(R.id.cyk);

        cropView = rootView.findViewById(R.id.ca5);

        View cropViewInstance = getCropPainter();
        if (cropViewInstance != null) {
            cropViewInstance.setVisibility(View.INVISIBLE);
        }

        // A negative horizontal offset becomes equal side padding. Example: -24 gives 24 px on the
        // left and right.
        int paddingOffset = getEditModel().showAreaInfo.offsetX;
        if (paddingOffset < 0) {
            cropContainer.setPadding(Math.abs(paddingOffset),
                     cropContainer.getPaddingTop(),
                     Math.abs(paddingOffset),
                     cropContainer.getPaddingBottom());
            cropContainer.requestLayout();
        }

        // Creates the gesture view inside its container and registers the handler as its only
        // item.
        editRequest = GestureViewFactory.createView(requireContext(), (ViewGroup) rootView.findViewById(R.id.c2d));
        editRequest.addItem(new ListItem(0, gestureHandler));

        backButton.setOnClickListener(PhotoCropBackNoOpClickListener.INSTANCE);
        cancelText.setOnClickListener(this);
        saveText.setOnClickListener(this);
        ratioOneToOneTab.setOnClickListener(this);
        ratioFourToThreeTab.setOnClickListener(this);
        ratioThreeToFourTab.setOnClickListener(this);
        ratioSixteenToNineTab.setOnClickListener(this);
        ratioNineToSixteenTab.setOnClickListener(this);

        CropMaskView maskView = cropView;
        int imageWidth = getCurrentImageData().originInfo.width;
        int imageHeight = getCurrentImageData().originInfo.height;
        // The mask's aspect comes from the original pixel size, not from the preview.
        maskView.aspectRatio = new Pair<>((float) imageWidth, (float) imageHeight);

        int selectedRatioMode;
        if (getCurrentImageData().editInfo.ratioMode == -1) {
            selectedRatioMode = getDefaultRatioMode();
        } else {
            selectedRatioMode = getCurrentImageData().editInfo.ratioMode;
        }
        // No animation here, so there is no mask tween and no posted task; this only sets the
        // highlight, the field and the mask index.
        selectRatio(selectedRatioMode, false);

        initialScreenY = RatioUtils.screenHeight / 2.0F;

        if (ratioIcon.getLayoutParams() instanceof ViewGroup.MarginLayoutParams) {
            // When the preview ratio is below the threshold, the 1:1 tab and icon are disabled and
            // the label gets the disabled colour attribute.
            if (RatioUtils.isBelowThreshold(getCurrentImageData().originInfo.getPreviewRatio())) {
                ratioOneToOneTab.setEnabled(false);
                ratioIcon.setEnabled(false);
                ratioOneToOneText.setTextColor(StickerViewUtils.resolveAttrValue(this.requireContext(), R.attr.a3k));
            } else {
                ratioOneToOneTab.setEnabled(true);
                ratioIcon.setEnabled(true);
                ratioOneToOneText.setTextColor(StickerViewUtils.resolveAttrValue(this.requireContext(), selectedRatioMode == 0
                        ? R.attr.a66 : R.attr.a3i));
            }

            ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) ratioIcon.getLayoutParams();
            int height = getCurrentImageData().originInfo.height;
            int width = getCurrentImageData().originInfo.width;

            // Starts square at 24 dp. Exact 3:4 or 4:3 images (for example 1080x1440) stay square;
            // other portrait images get a 30 dp height, other landscape images a 30 dp width, and
            // square images stay 24 dp.
            params.height = iconSize;
            params.width = iconSize;
            if (width * 4 == height * 3) {
                params.height = iconSize;
            } else if (width * 3 == height * 4) {
                params.width = iconSize;
            } else if (height > width) {
                params.height = PixelRoundingUtils.roundToInt(DimenUtils.toPx(Integer.valueOf(30)));
            } else if (height < width) {
                params.width = PixelRoundingUtils.roundToInt(DimenUtils.toPx(Integer.valueOf(30)));
            }

            ratioIcon.requestLayout();
        }

        // A measured height of 0 means layout has not run yet, so the entry is deferred to a task
        // posted on the mask view.
        if (cropView.getMeasuredHeight() > 0) {
            animateCropPage(true);
        } else {
            cropView.post(new ARunnableS2S0100000_1(this, 104));
        }

        isTransitioning = true;

        View container = cropContainer;
        // Slides in by the lazily computed distance, while hideCropPage slides out by the
        // container's current height.
        int distance = ((Number) animationDistanceLazy.getValue()).intValue();
        Context context = getContext();
        ViewAnimations.animateTranslationAndAlpha(container, true, distance, new View(context), (kotlin.jvm.functions.Function1) new ExposeCallbackHandler(this, 216));
    }

    public final boolean isBusyOrAnimating() {
        // Reports true while a slide transition flag is set or the mask tween runs.
        if (isTransitioning || cropView.isAnimating()) {
            return true;
        } else {
            return false;
        }
    }

    @Override
    public final boolean isInterceptingBack() {
        // Back is consumed only when an image and the mask view exist; it then behaves like the
        // cancel button.
        if (getCurrentImage() == null || cropView == null) {
            return false;
        }
        cancelCrop();
        return true;

    }

    @Override
    public final void clearViewCache() {
        HashMap hashMap = this.viewCache20;
        if (hashMap != null) {
            hashMap.clear();
        }

    }

    @Override
    public final View findViewById2(int i) {
        // A null view is returned and not cached when the fragment has no view. A missing id is
        // cached as null, so it is looked up again on the next call.
        if (this.viewCache20 == null) {
            this.viewCache20 = new HashMap();
        }

        View view = (View) this.viewCache20.get(Integer.valueOf(i));
        if (view == null) {
            View view2 = this.getView();
            if (view2 == null) {
                return null;
            }

            view = view2.findViewById(i);
            this.viewCache20.put(Integer.valueOf(i), view);

        }

        return view;
    }

}
