/*
 * Shows a horizontal strip of video thumbnails with two draggable handles, a playback pointer,
 * border strips and shaded masks, so the user can pick a time range of a clip. Call bind() first:
 * it stores the activity, frame decoder and EditClipViewModel, builds a TimelineScaler from the
 * screen width, inflates the layout, creates the child views and places the handles from the view
 * model's clip info. onTouch picks the touched element by its view tag ("startSlide", "endSlide",
 * "block" or "curPoint") and moves the handle positions. updateSelectedRange then turns the pixel
 * positions into milliseconds through timelineScaler.ratio, stores them in clipRange and the clip
 * info, and the masks are laid out again. Changes are published by calling setValue on event
 * fields of the view model, and interceptors in viewConfig can veto or redirect handle drags.
 */
package app.feed;

import androidx.fragment.app.FragmentActivity;
import androidx.core.graphics.ColorUtils;
import androidx.lifecycle.LifecycleOwner;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.LinearInterpolator;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ss.android.ugc.aweme.creativetool.common.model.SegmentClipInfo;
import com.ss.android.ugc.aweme.creativetool.edit.clip.adapter.EditClipFramesAdapter;
import com.ss.android.ugc.aweme.creativetool.edit.clip.view.EditClipViewLinearLayoutManager;
import com.ss.android.ugc.aweme.creativetool.edit.clip.view.FrameBitmapCallback;
import com.zhiliaoapp.musically.tg.R;

import java.util.Locale;

import kotlin.Unit;

/**
 * One instance is the touch listener for every interactive child. onTouch tells them apart only by
 * their String tag, so any child added later needs one of the four tags to react.
 */
public class ClipTrimView extends FrameLayout implements View.OnTouchListener {

    /**
     * Pointer icon width in pixels, read from styled attribute index 2 (default 0) and applied to
     * curPointView's layout width in bind.
     */
    public int curPointWidth;
    /**
     * Minimum clip length in milliseconds. bind copies it into timelineScaler.minDuration once, so
     * a later setter call changes only the toast text, not the scaler.
     */
    public long mMinVideoLength;
    /**
     * Maximum clip length in milliseconds, copied into timelineScaler.maxDuration during bind. It
     * caps the initial selection, scrollRange and shiftRange.
     */
    public long mMaxVideoLength;
    public boolean displayTimeTextEnabled;
    public boolean slideEnabled;
    /**
     * Ordered interceptors that onTouch and moveEndHandle consult before a start or end handle is
     * moved.
     */
    public InterceptorList viewConfig;
    public Boolean autoExtraFrame;
    public FrameLayout.LayoutParams slideStartLayoutParams;
    public FrameLayout.LayoutParams slideEndLayoutParams;
    public int mScreenWidth;
    /**
     * Defaults to 1. With value 2 the pointer may roam over the whole strip, and
     * updateSelectedRange stops writing the range back into the view model's clip info.
     */
    public int pointerType;
    /**
     * Gate read at the top of onTouch; when false, every touch is left unconsumed.
     */
    public boolean enabled;
    public LifecycleOwner listener;
    public FragmentActivity context;
    /**
     * Pixel distance from the screen edge to the leftmost allowed start-handle position. It
     * defaults to 36dp and can be overridden by attribute index 11.
     */
    public int slideMargin;
    /**
     * Decoder frame index of the first thumbnail; refreshFrames adds it to every extracted index.
     */
    public int frameStartIndex;
    public TextView startTimeText;
    public TextView endTimeText;
    /**
     * Pixel width of the selection between the inner edge of the start handle and the left of the
     * end handle, that is endX - startX - sizeSmallPx.
     */
    public float mSelectedBarWidth;
    public PositionalView startSlide;
    public PositionalView endSlide;
    public int mHandleTopMargin;
    public int mFrameTopMargin;
    public RtlXLinearLayout curPointContainer;
    public ImageView curPointView;
    public int borderColor;
    public View blockMask;
    /**
     * Raw X of the previous MOVE event. A block drag moves by the delta from this value instead of
     * the total drag distance.
     */
    public float lastRawX;
    public View leftMask;
    public View rightMask;
    public int maskColor;
    public int frameWidth;
    public int mFrameHeight;
    public RecyclerScrollListener mScrollListener;
    public int frameCount;
    public TimelineScaler timelineScaler;
    /**
     * Millisecond start and end of the current selection, refreshed by every updateSelectedRange.
     * shiftRange measures its deltas against it.
     */
    public SegmentRange clipRange;
    public int curPointHeight;
    public int curPointHeightAttr;
    /**
     * Only used as the default for the slideMargin attribute: sideAreaWidth - sizeSmallPx.
     */
    public int sideAreaWidth;
    /**
     * getMaxValue from the previous end-handle move, so mediaSelectChangedViewEvent fires only
     * when that value changes.
     */
    public float lastMaxValue;
    /**
     * Raw X at ACTION_DOWN. A move target is downPos plus (current raw X - floatStart).
     */
    public float floatStart;
    /**
     * Position of the touched element at ACTION_DOWN, which start, end and pointer drags offset
     * from.
     */
    public float downPos;
    public EditClipFramesAdapter framesAdapter;
    /**
     * Wall-clock time of the last minimum-length toast, used to throttle toasts to one per 2000
     * ms.
     */
    public long lastToastTime;
    /**
     * Limits vibrateAtEdge to once per gesture; ACTION_UP clears it.
     */
    public boolean hasVibrated;
    /**
     * Pointer time from the previous setPointerPosition call, so the progress-view event is
     * published only when the time changes.
     */
    public float lastPointerTime;
    /**
     * Last getCurrentPosition value seen while dragging the start handle, so
     * mediaSelectDurationEvent fires only on change.
     */
    public float lastCurPosition;
    public View mIndicatorSplitline;
    public EditClipViewModel clipViewModel;
    public boolean showIndicatorSplitline;
    public FrameLayout containerLayout;
    public int borderHeight;
    public int borderWidth;
    public FrameDecoder thumbnailLoader;
    public int frameHeightAttr;
    /**
     * Pixel offset of the selection start on the timeline, with sizeSmallPx already subtracted.
     * bind sets it to -sizeSmallPx, so buildTimeRange reports a start of 0 before the first
     * layout.
     */
    public float mCurrentOffsetPx;
    /**
     * Extra pixel offset folded into mCurrentOffsetPx and the initial mask widths; drawColorBar
     * resets it to 0.
     */
    public int startOffset;
    public FramesRecyclerView framesView;
    public View mEndBorder;
    /**
     * When true (the default), bind asks the frames adapter's dataLoader to load. It has an effect
     * only if set before bind.
     */
    public boolean shouldRefreshFrames;
    /** Set true by the constructors of the overlay variant, TimelineOverlayView. */
    public boolean overlayMode;
    public View mStartBorder;

    /**
     * The byte argument only selects the overload that holds the setup.
     */
    public ClipTrimView(Context context, AttributeSet attrs) {
        this(context, attrs, (byte)0);
    }

    /**
     * Defaults are set before the attributes are read, so they hold when attrs is null. In that
     * case borderHeight, the top margins and curPointHeight stay 0.
     */
    public ClipTrimView(Context context, AttributeSet attrs, byte unused) {
        super(context, attrs, 0);
        this.mMinVideoLength = 1000L;
        this.mMaxVideoLength = VideoDurationLimits.getLongVideoThresholdMs();
        this.displayTimeTextEnabled = false;
        this.slideEnabled = true;
        this.viewConfig = new InterceptorList();
        this.autoExtraFrame = true;
        this.pointerType = 1;
        this.enabled = true;
        this.shouldRefreshFrames = true;
        this.frameWidth = UiDimens.sizeMediumPx;
        this.mFrameHeight = UiDimens.sizeLargePx;
        this.slideMargin = RoundedDpUtils.dpToPx(36.0);
        this.mScrollListener = new ClipScrollListener(this);
        this.borderWidth = (int)DensityUtils.dpToPx(context, 2.0f);

        if (attrs != null) {
        TypedArray array = context.obtainStyledAttributes(attrs, new int[]{
                        R.attr.bc0, R.attr.bc1, R.attr.bc2,
                        R.attr.bc3, R.attr.bc4, R.attr.bc5,
                        R.attr.bc6, R.attr.bc7,
                        R.attr.bc8, R.attr.bc9, R.attr.bc_,
                        R.attr.bca, R.attr.bcb});
            // Indices refer to positions in the attribute array above. The color defaults to 0
            // when attribute 6 is missing.
            this.borderColor = array.getColor(6, 0);
            // Attribute 7 is an opacity fraction scaled to 0..255, for example 0.5 gives
            // (int)127.5 = 127. setAlphaComponent then replaces the color's own alpha with it.
            int alpha = (int)(array.getFloat(7, 1.0f) * 255.0f);
            this.borderColor = ColorUtils.setAlphaComponent(this.borderColor, alpha);
            this.maskColor = array.getColor(12, ColorPalette.MASK_DEFAULT);
            this.pointerType = array.getInt(9, 1);
            this.frameWidth = Math.round(array.getDimension(4, UiDimens.sizeMediumPx));
            // The chained assignment keeps the attribute value in frameHeightAttr as well as the
            // working height.
            this.mFrameHeight = this.frameHeightAttr = Math.round(array.getDimension(3, UiDimens.sizeLargePx));
            this.curPointWidth = Math.round(array.getDimension(2, 0.0f));
            this.curPointHeight = this.curPointHeightAttr = Math.round(array.getDimension(1, 0.0f));
            this.sideAreaWidth = Math.round(array.getDimension(5, 0.0f));
            this.showIndicatorSplitline = array.getBoolean(10, false);
            // Border strips sit above and below the frames, so the handle height adds two border
            // widths, for example 60 + 2*4 = 68.
            this.borderHeight = this.mFrameHeight + this.borderWidth * 2;
            this.slideMargin = Math.round(array.getDimension(11, this.sideAreaWidth - UiDimens.sizeSmallPx));
            // Both margins centre their element inside the pointer height. With curPointHeight 80,
            // borderHeight 68 and frame height 60, handles start at 6 and frames at 10. The 4px
            // borders then span 6..10 and 66..70 around frames spanning 10..70.
            this.mHandleTopMargin = (this.curPointHeight - this.borderHeight) / 2;
            this.mFrameTopMargin = (this.curPointHeight - this.mFrameHeight) / 2;
            // The TypedArray must be released once every value has been read from it.
            array.recycle();
        }

    }

    /**
     * Returns the X that centres textView under the handle's drawn part, leaving out right
     * padding. Example: handle x 100, width 24, right padding 4 gives a centre at 110; a 40px text
     * is placed at 90.
     */
    public static float textCenterX(View handle, View textView) {
        return handle.getX() + (handle.getMeasuredWidth() - handle.getPaddingRight()) / 2.0f - textView.getMeasuredWidth() / 2.0f;
    }

    /**
     * Builds an 11sp boundary time label. It routes touches to onTouch, but it never gets a tag,
     * so onTouch returns false for it.
     */
    private TextView createTimeText(Context context) {
        TextView textView = new TextView(context);
        textView.setTextColor(context.getResources().getColor(R.color.o0));
        textView.setTextSize(11.0f);
        textView.setClickable(true);
        textView.setOnTouchListener(this);
        return textView;
    }

    /**
     * Moves the end handle toward x after the interceptors, the right limit and the minimum width
     * have been applied, then refreshes the pointer, borders, range and masks.
     */
    private void moveEndHandle(float x) {

        float offset = x;
        // Interceptors may stop the move, let the next one decide or replace the target position.
        for (ClipTrimInterceptor interception : this.viewConfig.items) {
            this.startSlide.getLeftX();
            ClipTrimInterceptResult result = interception.interceptEnd();
            if (result.isProceed()) {
                return;
            }
            if (result.isIntercepted()) continue;
            if (!result.isRejected()) {
                throw new IllegalStateException("");
            }
            offset = (Float) result.value;
            break;
        }

        // Right limit is the end handle's left at full span, screenWidth - slideMargin -
        // sizeSmallPx. For example 1080 - 100 - 24 = 956. The edge vibration fires only when the
        // start handle also sits at its left limit, that is at full span.
        if (offset > this.mScreenWidth - this.slideMargin - UiDimens.sizeSmallPx) {
            offset = this.mScreenWidth - this.slideMargin - UiDimens.sizeSmallPx;
            if (this.startSlide.getLeftX() == this.slideMargin) {
                this.vibrateAtEdge();
            }
        }
        // Runs after the right clamp, so the minimum width wins when the two conflict. Example:
        // start 200, sizeSmallPx 24, minSelectionWidth 150 forces the end to at least 374.
        if (offset - this.startSlide.getLeftX() - UiDimens.sizeSmallPx < this.timelineScaler.minSelectionWidth) {
            this.showMinLengthToast();
            this.vibrateAtEdge();
            offset = this.startSlide.getLeftX() + this.timelineScaler.minSelectionWidth + UiDimens.sizeSmallPx;
        }

        // The position is read back from the handle rather than reusing offset. The pointer is
        // placed one pointer width left of the end handle so it stays inside the selection.
        this.endSlide.setStartX(offset);
        float adjustedOffset = this.endSlide.getLeftX();
        this.setCurPointPixelOffset(adjustedOffset - this.curPointView.getWidth());

        this.updateSelectedBarMask((int)this.startSlide.getLeftX(), (int)this.endSlide.getLeftX());

        // Must run before setRightMask and setBlockMask, because both read the mSelectedBarWidth
        // and mCurrentOffsetPx it recomputes.
        this.updateSelectedRange();

        float maxValue = this.getMaxValue();
        if (maxValue != this.lastMaxValue) {
            this.clipViewModel.mediaSelectChangedViewEvent.setValue(Unit.INSTANCE);
        }
        this.lastMaxValue = maxValue;
        this.setRightMask();
        this.setBlockMask();
    }

    /**
     * Places both handles at absolute X positions and recomputes the range with startOffset reset
     * to 0. The pointer and the three masks are updated in a runnable posted to the view's message
     * queue, so that work runs after the current call returns.
     */
    private void drawColorBar(float start, float end) {
        this.startSlide.setStartX(start);
        this.endSlide.setStartX(end);
        this.updateSelectedBarMask((int)this.startSlide.getLeftX(), (int)this.endSlide.getLeftX());
        this.startOffset = 0;
        this.updateSelectedRange();
        this.post(() -> {
            if (true) {
                float startX = ClipTrimView.this.startSlide.getLeftX() + UiDimens.sizeSmallPx;
                ClipTrimView.this.setCurPointPixelOffset(startX);
            }
            ClipTrimView.this.setLeftMask();
            ClipTrimView.this.setBlockMask();
            ClipTrimView.this.setRightMask();
        });
    }

    /**
     * Lays out the top and bottom border strips between the handles. Example: x 100, endX 400,
     * sizeSmallPx 24, 1dp = 3 gives both strips left 124 and width 279. The bottom strip's top is
     * mHandleTopMargin + borderHeight - borderWidth, so it ends flush with the handle bottom. It
     * does nothing before bind creates the strips.
     */
    private void updateSelectedBarMask(int x, int endX) {
        if (this.mStartBorder == null || this.mEndBorder == null) {
            return;
        }
        int left = UiDimens.sizeSmallPx + x;
        int actualWidth = endX - x - UiDimens.sizeSmallPx + (int) DensityUtils.dpToPx(this.context, 1.0f);
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(actualWidth, this.borderWidth);
        params.leftMargin = left;
        params.setMarginStart(left);
        params.topMargin = this.mHandleTopMargin;
        this.mStartBorder.setLayoutParams(params);

        params = new FrameLayout.LayoutParams(actualWidth, this.borderWidth);
        params.leftMargin = left;
        params.setMarginStart(left);
        params.topMargin = this.mHandleTopMargin + this.borderHeight - this.borderWidth;
        this.mEndBorder.setLayoutParams(params);
    }

    /**
     * Tells the adapter how many thumbnails there are, then asks the decoder for frames spaced
     * getFrameSpan apart. The decoded bitmaps come back through ThumbnailCallback wrapping a
     * FrameBitmapCallback for this view.
     */
    private void refreshFrames() {
        int thumbnailCount = ThumbnailExtractor.countThumbnails(
                this.frameCount, this.getFrameSpan());
        this.framesAdapter.setFrameCount(thumbnailCount);
        int count = this.frameCount;
        int start = this.frameStartIndex;
        float span = this.getFrameSpan();
        int width = this.frameWidth;
        FrameDecoder decoder = this.thumbnailLoader;
        FrameBitmapCallback frameCallback = new FrameBitmapCallback(this);
        int extracted = ThumbnailExtractor.countThumbnails(count, span);
        int[] indices = new int[extracted];
        for (int i = 0; i < extracted; ++i) {
            int frameCount = decoder.getFrameCount();
            // Example: start 10, span 30, count 100, a decoder with 200 frames and countThumbnails
            // returning 4 gives the indices 10, 40, 70, then start + count = 110 for the last one.
            int index = start + (int)((float)i * span);
            int min = Math.min(frameCount, index);
            // The last thumbnail always shows the final frame of the clip.
            indices[i] = (i == extracted - 1) ? (start + count) : min;
        }
        decoder.decodeFrames(indices, width, -1, new ThumbnailCallback(frameCallback));
    }

    private void initViews() {
        this.startSlide = new PositionalView(this.context);
        this.startSlide.setScaleType(ImageView.ScaleType.FIT_XY);

        this.slideStartLayoutParams = new FrameLayout.LayoutParams(UiDimens.sizeSmallPx, this.borderHeight);
        this.slideStartLayoutParams.topMargin = this.mHandleTopMargin;
        this.slideStartLayoutParams.leftMargin = this.slideMargin;
        this.slideStartLayoutParams.setMarginStart(this.slideMargin);
        this.startSlide.setLayoutParams(this.slideStartLayoutParams);
        if (RtlUtils.isContextRtl(this.context)) {
            this.startSlide.setLeft(this.mScreenWidth - this.slideMargin);
        } else {
            this.startSlide.setLeft(this.slideStartLayoutParams.leftMargin);
        }
        if (!this.slideEnabled) {
            this.startSlide.setOnTouchListener(null);
        } else {
            this.startSlide.setOnTouchListener(this);
        }
        this.startSlide.setTag("startSlide");
        this.containerLayout.addView(this.startSlide);

        this.startTimeText = this.createTimeText(this.context);
        FrameLayout.LayoutParams timeLayout = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        timeLayout.topMargin = (int)(this.slideStartLayoutParams.topMargin + this.slideStartLayoutParams.height + DensityUtils.dpToPx(this.context, 4.0f));
        timeLayout.leftMargin = this.slideMargin;
        timeLayout.setMarginStart(this.slideMargin);
        this.startTimeText.setLayoutParams(timeLayout);
        this.containerLayout.addView(this.startTimeText);
        this.startTimeText.addTextChangedListener(new ClipTextWatcherPrimary(this));

        this.endSlide = new PositionalView(this.context);
        this.endSlide.setScaleType(ImageView.ScaleType.FIT_XY);
        this.slideEndLayoutParams = new FrameLayout.LayoutParams(UiDimens.sizeSmallPx + UiDimens.sizeTinyPx, this.borderHeight);
        this.slideEndLayoutParams.topMargin = this.mHandleTopMargin;
        this.slideEndLayoutParams.leftMargin = this.mScreenWidth - this.slideMargin - UiDimens.sizeSmallPx;
        this.slideEndLayoutParams.setMarginStart(this.mScreenWidth - this.slideMargin - UiDimens.sizeSmallPx);
        this.endSlide.setLayoutParams(this.slideEndLayoutParams);
        if (RtlUtils.isContextRtl(this.context)) {
            this.endSlide.setLeft(this.slideMargin);
        } else {
            this.endSlide.setLeft(this.slideEndLayoutParams.leftMargin);
        }
        if (!this.slideEnabled) {
            this.endSlide.setOnTouchListener(null);
        } else {
            this.endSlide.setOnTouchListener(this);
        }
        this.endSlide.setPadding(0, 0, UiDimens.sizeTinyPx, 0);
        this.endSlide.setPaddingRelative(0, 0, UiDimens.sizeTinyPx, 0);
        this.endSlide.setTag("endSlide");
        this.containerLayout.addView(this.endSlide);

        this.endTimeText = this.createTimeText(this.context);
        FrameLayout.LayoutParams endTimeLayout = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        endTimeLayout.topMargin = (int)(this.slideEndLayoutParams.topMargin + this.slideEndLayoutParams.height + DensityUtils.dpToPx(this.context, 4.0f));
        endTimeLayout.leftMargin = this.mScreenWidth - this.slideMargin - UiDimens.sizeSmallPx;
        endTimeLayout.setMarginStart(this.slideMargin);
        this.endTimeText.setLayoutParams(endTimeLayout);
        this.containerLayout.addView(this.endTimeText);
        this.endTimeText.addTextChangedListener(new ClipTextWatcherSecondary(this));

        if (this.startSlide != null) {
            this.startSlide.setImageResource(R.drawable.adu);
        }
        if (this.endSlide != null) {
            this.endSlide.setImageResource(R.drawable.adt);
        }

        this.mStartBorder = new View(this.context);
        this.mEndBorder = new View(this.context);

        this.setBorderColor(R.color.oq);

        this.containerLayout.addView(this.mStartBorder);
        this.containerLayout.addView(this.mEndBorder);

        this.updateSelectedBarMask(this.slideMargin, this.mScreenWidth - this.slideMargin - UiDimens.sizeSmallPx);

        FrameLayout.LayoutParams pointerLayout = (FrameLayout.LayoutParams) this.curPointContainer.getLayoutParams();
        pointerLayout.leftMargin = this.slideMargin + UiDimens.sizeSmallPx;
        pointerLayout.height = this.curPointHeight;
        pointerLayout.topMargin = 0;
        pointerLayout.setMarginStart(this.slideMargin + UiDimens.sizeSmallPx);
        this.curPointContainer.setLayoutParams(pointerLayout);
        this.curPointContainer.setTag("curPoint");
        this.curPointContainer.setOnTouchListener(this);
        RtlXLinearLayout pointer = this.curPointContainer;
        if (pointer != null) {
            this.containerLayout.removeView(pointer);
            this.containerLayout.addView(this.curPointContainer);
        }
        LinearLayout.LayoutParams iconLayout = (LinearLayout.LayoutParams) this.curPointView.getLayoutParams();
        iconLayout.width = this.curPointWidth;
        this.curPointView.setLayoutParams(iconLayout);

        this.leftMask = new View(this.context);
        this.rightMask = new View(this.context);
        this.leftMask.setBackgroundColor(this.maskColor);
        this.rightMask.setBackgroundColor(this.maskColor);

        int leftWidth = Math.max(this.startOffset - UiDimens.sizeSmallPx, 0);
        FrameLayout.LayoutParams leftMaskLayout = new FrameLayout.LayoutParams(leftWidth, this.mFrameHeight);
        leftMaskLayout.topMargin = (int)DensityUtils.dpToPx(this.context, 7.0f);
        leftMaskLayout.gravity = Gravity.START;
        leftMaskLayout.leftMargin = this.slideMargin - leftWidth;
        leftMaskLayout.setMarginStart(this.slideMargin - leftWidth);
        this.leftMask.setLayoutParams(leftMaskLayout);

        int rightWidth = Math.max((int)(this.timelineScaler.currentPosition / this.timelineScaler.ratio - this.startOffset - this.mSelectedBarWidth - UiDimens.sizeSmallPx), 0);
        rightWidth = Math.min(rightWidth, this.slideMargin);
        FrameLayout.LayoutParams rightMaskLayout = new FrameLayout.LayoutParams(rightWidth, this.mFrameHeight);
        rightMaskLayout.topMargin = (int)DensityUtils.dpToPx(this.context, 7.0f);
        rightMaskLayout.rightMargin = this.slideMargin - rightWidth;
        rightMaskLayout.setMarginEnd(rightMaskLayout.rightMargin);
        rightMaskLayout.gravity = Gravity.END;
        this.rightMask.setLayoutParams(rightMaskLayout);
        this.containerLayout.addView(this.leftMask);
        this.containerLayout.addView(this.rightMask);

        this.blockMask = new View(this.context);
        this.blockMask.setTag("block");
        this.blockMask.setOnTouchListener(this);
        this.blockMask.setBackgroundColor(this.borderColor);
        this.blockMask.setVisibility(View.INVISIBLE);
        FrameLayout.LayoutParams blockLayout = new FrameLayout.LayoutParams((int)this.mSelectedBarWidth, this.mFrameHeight);
        blockLayout.topMargin = (int)DensityUtils.dpToPx(this.context, 7.0f);
        blockLayout.leftMargin = this.slideMargin + UiDimens.sizeSmallPx;
        blockLayout.setMarginStart(this.slideMargin);
        this.blockMask.setLayoutParams(blockLayout);
        this.containerLayout.addView(this.blockMask);

        this.curPointContainer.bringToFront();
        SegmentClipInfo clipInfo = this.clipViewModel.getClipInfo();
        float startPos = 1.0f * (float)clipInfo.start / this.timelineScaler.ratio + (float)this.slideMargin;
        float timeSpan = clipInfo.end - clipInfo.start;
        float endPos = startPos + (float)UiDimens.sizeSmallPx + timeSpan / this.timelineScaler.ratio;
        if (timeSpan > this.timelineScaler.maxDuration) {
            endPos = startPos + (float)UiDimens.sizeSmallPx + this.timelineScaler.maxDuration / this.timelineScaler.ratio;
        }
        this.drawColorBar(startPos, endPos);
    }

    /**
     * Sizes the block overlay to cover the selected frames, starting at the inner edge of the
     * start handle. Rounding the width up, for example 279.4 to 280, keeps the fractional pixel
     * covered. Does nothing before bind.
     */
    private void setBlockMask() {
        if (this.blockMask == null) {
            return;
        }
        int x = (int)(this.startSlide.getLeftX() + (float)UiDimens.sizeSmallPx);
        int width = Double.valueOf(Math.ceil(this.mSelectedBarWidth)).intValue();
        FrameLayout.LayoutParams layout = new FrameLayout.LayoutParams(width, this.mFrameHeight);
        layout.topMargin = this.mFrameTopMargin;
        layout.leftMargin = x;
        layout.setMarginStart(x);
        this.blockMask.setLayoutParams(layout);
    }

    /**
     * Writes both boundary labels as seconds with one decimal in the default locale, for example
     * 2340 ms as "2.3s", then repositions them. It returns at once while labels are disabled.
     */
    private void updateTimeTexts() {
        if (!this.displayTimeTextEnabled) {
            return;
        }
        Tuple2 timeRange = buildTimeRange(this);
        Long timeRangeStart = (Long) timeRange.first;
        Long timeRangeEnd = (Long) timeRange.second;
        if (timeRangeStart != null && timeRangeEnd != null) {
            // The start is clamped at 0 so a negative pixel offset never shows as a negative time.
            long startTime = Math.max(0L, timeRangeStart);
            String startText = String.format(Locale.getDefault(), "%.1fs", (float)startTime / 1000.0f);
            String endText = String.format(Locale.getDefault(), "%.1fs", (float)timeRangeEnd / 1000.0f);
            ActivityUtils.setText(this.startTimeText, startText);
            ActivityUtils.setText(this.endTimeText, endText);
        }
        this.updateTimeLabel();
    }

    // Converts the selected pixel range into start and end times in milliseconds.
    public static Tuple2 buildTimeRange(ClipTrimView clipTrimView) {
        // ratio is milliseconds per pixel, and the casts truncate. Example: offset 176,
        // sizeSmallPx 24, ratio 10 gives a start of 2000. With a bar width of 376 the end is (176
        // + 24 + 376) * 10 = 5760.
        long startTime = (long) ((clipTrimView.mCurrentOffsetPx + UiDimens.sizeSmallPx) * clipTrimView.timelineScaler.ratio);
        long endTime = (long) ((clipTrimView.mCurrentOffsetPx + UiDimens.sizeSmallPx + clipTrimView.mSelectedBarWidth) * clipTrimView.timelineScaler.ratio);
        Long startTimeLong = startTime;
        Long endTimeLong = endTime;
        return new Tuple2<>(startTimeLong, endTimeLong);
    }

    /** Start of the selected range in milliseconds, the first value of buildTimeRange. */
    public final long startTime() {
        return (Long) buildTimeRange(this).first;
    }

    /** End of the selected range in milliseconds, the second value of buildTimeRange. */
    public final long endTime() {
        return (Long) buildTimeRange(this).second;
    }

    private void showMinLengthToast() {
        // Throttle: a second toast within 2000 ms of the last one is dropped.
        if (System.currentTimeMillis() - this.lastToastTime < 2000L) {
            return;
        }
        // The minimum length goes into the message as seconds, for example 1000 ms as 1.0.
        String message = this.getResources().getString(R.string.ehl, (float)this.mMinVideoLength / 1000.0f);
        ToastHelper.create(this.context, message).show();
        this.lastToastTime = System.currentTimeMillis();
    }

    /**
     * At most one vibration per gesture. onTouch's minimum-width refusal calls the vibrator
     * directly and so bypasses this flag.
     */
    private void vibrateAtEdge() {
        if (this.hasVibrated) {
            return;
        }
        this.hasVibrated = true;
        VibratorUtils.vibrate2(this.context);
    }

    // Keeps the pointer between the handles and shifts it slightly towards whichever edge it is near.
    private void setCurPointPixelOffset(float offset) {
        float newOffset;
        // Example: screen 1080, slideMargin 100 and sizeSmallPx 24 give an end limit R of 956. An
        // offset at or below 124 is pinned to 124 - dimenVcPx. An offset at or beyond R -
        // spacingTinyPx is pinned just outside it, shifted by +dimenVcPx.
        if (offset <= (float)(this.slideMargin + UiDimens.sizeSmallPx)) {
            newOffset = (float)(this.slideMargin + UiDimens.sizeSmallPx - UiDimens.dimenVcPx);
        } else if (offset >= (float)(this.mScreenWidth - this.slideMargin - UiDimens.sizeSmallPx - UiDimens.spacingTinyPx)) {
            newOffset = (float)(this.mScreenWidth - this.slideMargin - UiDimens.sizeSmallPx - UiDimens.spacingTinyPx + UiDimens.dimenVcPx);
        } else {
            // Between the limits the shift scales from -dimenVcPx to +dimenVcPx as offset goes
            // from 0 to R. With dimenVcPx 4, offset 478 is unchanged and 800 becomes about 802.7.
            newOffset = offset + UiDimens.dimenVcPx * (2.0f * offset / (float)(this.mScreenWidth - this.slideMargin - UiDimens.sizeSmallPx) + -1.0f);
        }
        this.curPointContainer.setStartX(newOffset);
    }

    /**
     * Shades the frames left of the start handle. The mask's left edge is slideMargin +
     * sizeSmallPx - startOffset (not below 0), and it reaches the start handle. Example:
     * startOffset 0, margin 100, sizeSmallPx 24 and start 300 give a 176px mask over 124..300.
     */
    public void setLeftMask() {
        if (this.leftMask == null) {
            return;
        }
        float startOffset = this.startSlide.getLeftX();
        int width = Math.max(this.slideMargin + UiDimens.sizeSmallPx - this.startOffset, 0);
        int maskWidth = Math.max((int)(startOffset - (float)width), 0);
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(maskWidth, this.mFrameHeight);
        layoutParams.topMargin = this.mFrameTopMargin;
        layoutParams.leftMargin = width;
        layoutParams.setMarginStart(width);
        layoutParams.gravity = Gravity.START;
        this.leftMask.setLayoutParams(layoutParams);
    }

    /**
     * Must run before the other public methods, which use the scaler, adapter and child views it
     * creates. It always returns true. The layout and all handles, labels, borders, masks and the
     * block overlay are built here, and the handles start at the view model's clip range.
     */
    public final boolean bind(FragmentActivity context, LifecycleOwner listener, SegmentClipInfo segmentClipInfo, int frameStartIndex, int frameCount, FrameDecoder thumbnailLoader, EditClipViewModel clipViewModel) {

        this.context = context;
        this.listener = listener;
        this.frameStartIndex = frameStartIndex;
        this.thumbnailLoader = thumbnailLoader;
        this.frameCount = frameCount;
        this.clipViewModel = clipViewModel;
        SegmentClipHolder segmentClipHolder = new SegmentClipHolder(segmentClipInfo);
        // The view model receives a holder for the clip before any layout or touch handling
        // starts.
        clipViewModel.clipHolderEvent.setValue(segmentClipHolder);
        this.mScreenWidth = PreviewHeightCalculator.getScreenWidth(this.context);

        // The thumbnail strip width is the screen minus both side margins and both handle widths,
        // for example 1080 - 200 - 48 = 832. TimelineScaler derives its scale from it.
        float screenWidthForThumbnail = PreviewHeightCalculator.getScreenWidth(this.context) - this.slideMargin * 2 - UiDimens.sizeSmallPx * 2;
        this.timelineScaler = new TimelineScaler(screenWidthForThumbnail);
        this.timelineScaler.maxDuration = this.mMaxVideoLength;
        this.timelineScaler.minDuration = this.mMinVideoLength;

        // The layout is inflated into this view, and the lookups below come from it.
        View view = View.inflate(this.context, R.layout.a6m, this);

        this.curPointContainer = view.findViewById(R.id.c9s);
        this.curPointView = view.findViewById(R.id.c7j);
        this.containerLayout = view.findViewById(R.id.c0j);
        this.framesView = view.findViewById(R.id.cmt);
        this.mIndicatorSplitline = view.findViewById(R.id.c0k);

        SegmentClipInfo clipInfo = this.clipViewModel.getClipInfo();
        this.clipRange = new SegmentRange(clipInfo);
        // Must run before ratio or speed is read below, since the adapter and the initial handle
        // positions depend on the scaler's values for this frame count.
        this.timelineScaler.updateDuration(this.frameCount);
        // The initial selection spans the whole strip, matching the borders laid out further down.
        this.mSelectedBarWidth = this.mScreenWidth - this.slideMargin * 2 - UiDimens.sizeSmallPx * 2;

        this.mCurrentOffsetPx = -UiDimens.sizeSmallPx;

        this.mIndicatorSplitline.setVisibility(this.showIndicatorSplitline ? View.VISIBLE : View.GONE);

        // The split line is inset by margin plus handle width on each side, matching the frames'
        // horizontal padding, so it lines up with the thumbnails.
        int splitlineWidth = this.slideMargin + UiDimens.sizeSmallPx;
        Drawable splitlineDrawable = ShapeDrawables.createBorderedRect(ColorPalette.primary(), Color.TRANSPARENT, (int) DensityUtils.dpToPx(this.getContext(), 1.0f), 0);
        this.mIndicatorSplitline.setBackground(splitlineDrawable);
        FrameLayout.LayoutParams splitlineLayout = (FrameLayout.LayoutParams) this.mIndicatorSplitline.getLayoutParams();
        splitlineLayout.topMargin = this.mFrameTopMargin;
        splitlineLayout.setMarginStart(splitlineWidth);
        splitlineLayout.setMarginEnd(splitlineWidth);
        this.mIndicatorSplitline.setLayoutParams(splitlineLayout);
        FrameLayout.LayoutParams framesLayout = (FrameLayout.LayoutParams) this.framesView.getLayoutParams();
        framesLayout.topMargin = this.mFrameTopMargin;
        this.framesView.setLayoutParams(framesLayout);
        // This padding makes the first thumbnail start at the inner edge of the start handle when
        // that handle is at its left limit.
        this.framesView.setPadding(this.slideMargin + UiDimens.sizeSmallPx, 0, this.slideMargin + UiDimens.sizeSmallPx, 0);
        this.framesAdapter = new EditClipFramesAdapter(this.context, this.frameCount, this.frameWidth, this.mFrameHeight, this.timelineScaler.speed);
        // autoExtraFrame is a Boolean and is unboxed here. refreshFrames runs before the adapter
        // is attached to the RecyclerView.
        if (this.autoExtraFrame) {
            this.refreshFrames();
        }
        this.framesView.setAdapter(this.framesAdapter);
        this.framesView.setLayoutManager(new EditClipViewLinearLayoutManager());
        this.framesView.addScrollListener(this.mScrollListener);
        this.framesView.flingFactor = 0.12;
        this.framesView.setVisibility(View.VISIBLE);
        // Loading is skipped when setLoadThumbnailDirectly(false) was called before bind.
        if (this.shouldRefreshFrames && this.clipViewModel != null && this.framesAdapter != null) {
            this.framesAdapter.dataLoader.load();
        }
        Drawable curPointDrawable = ShapeDrawables.createBorderedRect(Color.TRANSPARENT, Color.WHITE, 1, this.curPointWidth / 2);
        this.curPointView.setImageDrawable(curPointDrawable);

        // Start handle: sizeSmallPx wide and borderHeight tall, placed at slideMargin. In RTL its
        // left is mirrored to screenWidth - slideMargin.
        this.startSlide = new PositionalView(this.context);
        this.startSlide.setScaleType(ImageView.ScaleType.FIT_XY);

        this.slideStartLayoutParams = new FrameLayout.LayoutParams(UiDimens.sizeSmallPx, this.borderHeight);
        this.slideStartLayoutParams.topMargin = this.mHandleTopMargin;
        this.slideStartLayoutParams.leftMargin = this.slideMargin;
        this.slideStartLayoutParams.setMarginStart(this.slideMargin);
        this.startSlide.setLayoutParams(this.slideStartLayoutParams);
        if (RtlUtils.isContextRtl(this.context)) {
            this.startSlide.setLeft(this.mScreenWidth - this.slideMargin);
        } else {
            this.startSlide.setLeft(this.slideStartLayoutParams.leftMargin);
        }
        // With sliding disabled the handle has no listener, so it cannot be dragged.
        if (!this.slideEnabled) {
            this.startSlide.setOnTouchListener(null);
        } else {
            this.startSlide.setOnTouchListener(this);
        }
        // onTouch dispatches on this tag.
        this.startSlide.setTag("startSlide");
        this.containerLayout.addView(this.startSlide);

        this.startTimeText = this.createTimeText(this.context);
        FrameLayout.LayoutParams timeLayout = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // Labels sit 4dp below the bottom of their handle.
        timeLayout.topMargin = (int)(this.slideStartLayoutParams.topMargin + this.slideStartLayoutParams.height + DensityUtils.dpToPx(this.context, 4.0f));
        timeLayout.leftMargin = this.slideMargin;
        timeLayout.setMarginStart(this.slideMargin);
        this.startTimeText.setLayoutParams(timeLayout);
        this.containerLayout.addView(this.startTimeText);
        this.startTimeText.addTextChangedListener(new ClipTextWatcherPrimary(this));

        this.endSlide = new PositionalView(this.context);
        this.endSlide.setScaleType(ImageView.ScaleType.FIT_XY);
        // The end handle is sizeTinyPx wider than the start handle, and that extra width is right
        // padding. textCenterX leaves it out when centring the end label.
        this.slideEndLayoutParams = new FrameLayout.LayoutParams(UiDimens.sizeSmallPx + UiDimens.sizeTinyPx, this.borderHeight);
        this.slideEndLayoutParams.topMargin = this.mHandleTopMargin;
        // The end handle starts at the right limit, screenWidth - slideMargin - sizeSmallPx, which
        // moveEndHandle and the block drag also use.
        this.slideEndLayoutParams.leftMargin = this.mScreenWidth - this.slideMargin - UiDimens.sizeSmallPx;
        this.slideEndLayoutParams.setMarginStart(this.mScreenWidth - this.slideMargin - UiDimens.sizeSmallPx);
        this.endSlide.setLayoutParams(this.slideEndLayoutParams);
        if (RtlUtils.isContextRtl(this.context)) {
            this.endSlide.setLeft(this.slideMargin);
        } else {
            this.endSlide.setLeft(this.slideEndLayoutParams.leftMargin);
        }
        if (!this.slideEnabled) {
            this.endSlide.setOnTouchListener(null);
        } else {
            this.endSlide.setOnTouchListener(this);
        }
        this.endSlide.setPadding(0, 0, UiDimens.sizeTinyPx, 0);
        this.endSlide.setPaddingRelative(0, 0, UiDimens.sizeTinyPx, 0);
        this.endSlide.setTag("endSlide");
        this.containerLayout.addView(this.endSlide);

        this.endTimeText = this.createTimeText(this.context);
        FrameLayout.LayoutParams endTimeLayout = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        endTimeLayout.topMargin = (int)(this.slideEndLayoutParams.topMargin + this.slideEndLayoutParams.height + DensityUtils.dpToPx(this.context, 4.0f));
        endTimeLayout.leftMargin = this.mScreenWidth - this.slideMargin - UiDimens.sizeSmallPx;
        endTimeLayout.setMarginStart(this.slideMargin);
        this.endTimeText.setLayoutParams(endTimeLayout);
        this.containerLayout.addView(this.endTimeText);
        this.endTimeText.addTextChangedListener(new ClipTextWatcherSecondary(this));

        if (this.startSlide != null) {
            this.startSlide.setImageResource(R.drawable.adu);
        }
        if (this.endSlide != null) {
            this.endSlide.setImageResource(R.drawable.adt);
        }

        this.mStartBorder = new View(this.context);
        this.mEndBorder = new View(this.context);

        // Takes a color resource id, and must come after both strips exist, since setBorderColor
        // uses them directly.
        this.setBorderColor(R.color.oq);

        this.containerLayout.addView(this.mStartBorder);
        this.containerLayout.addView(this.mEndBorder);

        // The border strips first span the full strip, between the handles' limit positions.
        this.updateSelectedBarMask(this.slideMargin, this.mScreenWidth - this.slideMargin - UiDimens.sizeSmallPx);

        // The pointer container starts at the start handle's inner edge and spans the full pointer
        // height from the top.
        FrameLayout.LayoutParams pointerLayout = (FrameLayout.LayoutParams) this.curPointContainer.getLayoutParams();
        pointerLayout.leftMargin = this.slideMargin + UiDimens.sizeSmallPx;
        pointerLayout.height = this.curPointHeight;
        pointerLayout.topMargin = 0;
        pointerLayout.setMarginStart(this.slideMargin + UiDimens.sizeSmallPx);
        this.curPointContainer.setLayoutParams(pointerLayout);
        this.curPointContainer.setTag("curPoint");
        this.curPointContainer.setOnTouchListener(this);
        RtlXLinearLayout pointer = this.curPointContainer;
        // Removing and re-adding moves the pointer container to the end of the child list, so it
        // is drawn after the handles and borders.
        if (pointer != null) {
            this.containerLayout.removeView(pointer);
            this.containerLayout.addView(this.curPointContainer);
        }
        LinearLayout.LayoutParams iconLayout = (LinearLayout.LayoutParams) this.curPointView.getLayoutParams();
        iconLayout.width = this.curPointWidth;
        this.curPointView.setLayoutParams(iconLayout);

        this.leftMask = new View(this.context);
        this.rightMask = new View(this.context);
        this.leftMask.setBackgroundColor(this.maskColor);
        this.rightMask.setBackgroundColor(this.maskColor);

        // With startOffset 0 this width is 0, so the left mask starts empty until setLeftMask runs
        // in drawColorBar's posted runnable.
        int leftWidth = Math.max(this.startOffset - UiDimens.sizeSmallPx, 0);
        FrameLayout.LayoutParams leftMaskLayout = new FrameLayout.LayoutParams(leftWidth, this.mFrameHeight);
        leftMaskLayout.topMargin = (int)DensityUtils.dpToPx(this.context, 7.0f);
        leftMaskLayout.gravity = Gravity.START;
        leftMaskLayout.leftMargin = this.slideMargin - leftWidth;
        leftMaskLayout.setMarginStart(this.slideMargin - leftWidth);
        this.leftMask.setLayoutParams(leftMaskLayout);

        // The initial right mask width comes from the scaler's currentPosition in pixels, minus
        // offset, bar and handle widths, clamped to 0..slideMargin.
        int rightWidth = Math.max((int)(this.timelineScaler.currentPosition / this.timelineScaler.ratio - this.startOffset - this.mSelectedBarWidth - UiDimens.sizeSmallPx), 0);
        rightWidth = Math.min(rightWidth, this.slideMargin);
        FrameLayout.LayoutParams rightMaskLayout = new FrameLayout.LayoutParams(rightWidth, this.mFrameHeight);
        rightMaskLayout.topMargin = (int)DensityUtils.dpToPx(this.context, 7.0f);
        rightMaskLayout.rightMargin = this.slideMargin - rightWidth;
        rightMaskLayout.setMarginEnd(rightMaskLayout.rightMargin);
        rightMaskLayout.gravity = Gravity.END;
        this.rightMask.setLayoutParams(rightMaskLayout);
        this.containerLayout.addView(this.leftMask);
        this.containerLayout.addView(this.rightMask);

        // The tagged, touchable overlay used to drag the whole selection. It is colored like the
        // borders and starts INVISIBLE.
        this.blockMask = new View(this.context);
        this.blockMask.setTag("block");
        this.blockMask.setOnTouchListener(this);
        this.blockMask.setBackgroundColor(this.borderColor);
        this.blockMask.setVisibility(View.INVISIBLE);
        FrameLayout.LayoutParams blockLayout = new FrameLayout.LayoutParams((int)this.mSelectedBarWidth, this.mFrameHeight);
        blockLayout.topMargin = (int)DensityUtils.dpToPx(this.context, 7.0f);
        blockLayout.leftMargin = this.slideMargin + UiDimens.sizeSmallPx;
        blockLayout.setMarginStart(this.slideMargin);
        this.blockMask.setLayoutParams(blockLayout);
        this.containerLayout.addView(this.blockMask);

        // Called after the masks and block were added, so the pointer stays above them.
        this.curPointContainer.bringToFront();
        clipInfo = this.clipViewModel.getClipInfo();
        // Clip times become pixels through ratio. Example: ratio 10, margin 100, sizeSmallPx 24,
        // clip 2000..8000 gives start 300 and end 300 + 24 + 600 = 924. A maxDuration of 5000
        // would cap the end at 824.
        float startPos = 1.0f * (float)clipInfo.start / this.timelineScaler.ratio + (float)this.slideMargin;
        float timeSpan = clipInfo.end - clipInfo.start;
        float endPos = startPos + (float)UiDimens.sizeSmallPx + timeSpan / this.timelineScaler.ratio;
        if (timeSpan > this.timelineScaler.maxDuration) {
            endPos = startPos + (float)UiDimens.sizeSmallPx + this.timelineScaler.maxDuration / this.timelineScaler.ratio;
        }
        this.drawColorBar(startPos, endPos);
        this.setListener(this.listener);
        return true;
    }

    /**
     * Shades frames right of the end handle. The width is capped by the space right of the end
     * handle (screenWidth - endX - sizeSmallPx) and floored at 0. The end margin keeps the mask's
     * left edge at endX + sizeSmallPx. Example: screen 1080, endX 700, space 356 and a raw width
     * of 100 give a margin of 256, so the mask covers 724..824.
     */
    public void setRightMask() {
        if (this.rightMask == null) {
            return;
        }
        float leftX = this.endSlide.getLeftX();
        int rightMaskWidth = (int)(this.timelineScaler.currentPosition / this.timelineScaler.ratio - this.mCurrentOffsetPx - (float)(UiDimens.sizeSmallPx * 2) - this.mSelectedBarWidth);
        int leftMaskWidth = (int)(this.mScreenWidth - leftX - (float)UiDimens.sizeSmallPx);
        rightMaskWidth = Math.min(rightMaskWidth, leftMaskWidth);
        rightMaskWidth = Math.max(rightMaskWidth, 0);
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(rightMaskWidth, this.mFrameHeight);
        layoutParams.rightMargin = leftMaskWidth - rightMaskWidth;
        layoutParams.setMarginEnd(layoutParams.rightMargin);
        layoutParams.topMargin = this.mFrameTopMargin;
        layoutParams.gravity = Gravity.END;
        this.rightMask.setLayoutParams(layoutParams);
    }

    /**
     * Places the selection at the given millisecond times. It does nothing before bind, pulls
     * negative starts up to 0 and caps the end at maxDuration. Example: ratio 10, margin 100,
     * sizeSmallPx 24 and (1000, 4000) give handles at 200 and 524.
     */
    public final void scrollRange(int start, int end) {
        if (this.timelineScaler == null) {
            return;
        }
        if (start < 0) {
            start = 0;
        }
        if (end > this.timelineScaler.maxDuration) {
            end = (int)this.timelineScaler.maxDuration;
        }
        float startOffsetPx = this.slideMargin + start / this.timelineScaler.ratio;
        float endOffsetPx = this.slideMargin + UiDimens.sizeSmallPx + end / this.timelineScaler.ratio;
        this.drawColorBar(startOffsetPx, endOffsetPx);
    }

    // Moves both handles by the difference between the given times and the current selection.
    public final void shiftRange(int start, int end) {
        // Needs bind first, since timelineScaler and clipRange are dereferenced. Example:
        // clipRange 1000..4000, a call with (1500, 4000) and ratio 10 moves the start handle 50px
        // right and leaves the end handle where it is.
        int clampedEnd = end > this.timelineScaler.maxDuration ? (int)this.timelineScaler.maxDuration : end;
        float startDelta = start - this.clipRange.startTime;
        float endDelta = clampedEnd - this.clipRange.endTime;
        float startDeltaPx = startDelta / this.timelineScaler.ratio;
        float endDeltaPx = endDelta / this.timelineScaler.ratio;
        this.drawColorBar(this.startSlide.getLeftX() + startDeltaPx, this.endSlide.getLeftX() + endDeltaPx);
    }

    /**
     * Centres each label under its handle and fades both labels out when they would overlap.
     * Example: label X values 100 and 160, each 40 wide, give 60 - 40 = 20 > 0, so they stay
     * visible. The 150 ms fade starts only when the target alpha differs from the start label's
     * current alpha.
     */
    public final void updateTimeLabel() {
        if (!this.displayTimeTextEnabled) {
            return;
        }
        this.startTimeText.setX(textCenterX(this.startSlide, this.startTimeText));
        this.endTimeText.setX(textCenterX(this.endSlide, this.endTimeText));
        float overlap = Math.abs(this.startTimeText.getX() - this.endTimeText.getX()) - (this.startTimeText.getWidth() + this.endTimeText.getWidth()) / 2.0f;
        float alpha = overlap > 0.0f ? 1.0f : 0.0f;
        if (this.startTimeText.getAlpha() != alpha) {
            this.startTimeText.animate().alpha(alpha).setDuration(150L).start();
            this.endTimeText.animate().alpha(alpha).setDuration(150L).start();
        }
    }

    public final void updateSelectedRange() {
        // Example: start 300, end 700, sizeSmallPx 24, margin 100, startOffset 0 give a width of
        // 376 and an offset of 0 - 24 + 300 - 100 = 176. With ratio 10 that is 2000..5760 ms,
        // matching how bind placed a 2000 ms start at 300.
        this.mSelectedBarWidth = this.endSlide.getLeftX() - this.startSlide.getLeftX() - (float)UiDimens.sizeSmallPx;
        this.mCurrentOffsetPx = this.startOffset - UiDimens.sizeSmallPx + this.startSlide.getLeftX() - (float)this.slideMargin;
        if (this.clipRange != null) {
            Tuple2 timeRange = buildTimeRange(this);
            this.clipRange.startTime = (Long) timeRange.first;
            this.clipRange.endTime = (Long) timeRange.second;
            // With pointerType 2 only clipRange changes; the view model's clip info keeps its
            // previous start and end.
            if (this.pointerType != 2) {
                SegmentClipInfo clipInfo = this.clipViewModel.getClipInfo();
                clipInfo.start = this.clipRange.startTime;
                clipInfo.end = this.clipRange.endTime;
            }
        }

        this.updateTimeTexts();
    }

    public long getMinValue() {
        return 0L;
    }

    public long getMaxValue() {
        return 0L;
    }

    public long getCurrentPosition() {
        return 0L;
    }

    public long getPointerTime() {
        // The pointer's distance from the start handle is added to the selection offset. Example:
        // pointer 324, start 300, offset 176, ratio 10 gives 2000, so a pointer at the handle's
        // inner edge reads as the selection start.
        return (long) ((this.mCurrentOffsetPx + this.curPointContainer.getStartX() - this.startSlide.getLeftX()) * this.timelineScaler.ratio);
    }

    public final float getSelectedSeconds() {
        // Example: a width of 376px at ratio 10 gives 3.76 seconds.
        return this.mSelectedBarWidth * this.timelineScaler.ratio / 1000.0f;
    }

    public final float getFrameSpan() {
        // refreshFrames uses this as the stride between the frame indices of neighbouring
        // thumbnails.
        return this.timelineScaler.speed * (float)this.frameWidth;
    }

    public final void reloadFrames() {
        this.refreshFrames();
    }

    /**
     * Returning false leaves the event unconsumed. Returning true keeps MOVE and UP events coming
     * for the touched element.
     */
    @Override
    public boolean onTouch(View view, MotionEvent motionEvent) {
        if (!this.enabled) {
            return false;
        }
        // Untagged views, such as the time labels, are ignored.
        String tag = (String) view.getTag();
        if (tag == null) {
            return false;
        }

        // Every element except the pointer refuses a gesture while the selection is already
        // narrower than the minimum by more than 2px. For example, with minSelectionWidth 150,
        // widths below 148 are refused with a throttled toast and a direct vibration.
        if (!tag.equals("curPoint")) {
            int selectedWidth = (int)(this.endSlide.getLeftX() - this.startSlide.getLeftX() - (float)UiDimens.sizeSmallPx);
            int minWidth = (int)this.timelineScaler.minSelectionWidth;
            if (selectedWidth < minWidth - 2) {
                this.showMinLengthToast();
                VibratorUtils.vibrate2(this.context);
                return false;
            }
        }

        switch (motionEvent.getAction()) {
            case MotionEvent.ACTION_DOWN: {
                // Each gesture records its raw start X, and the touched element's position becomes
                // downPos for total-distance drags.
                this.floatStart = motionEvent.getRawX();
                this.lastRawX = this.floatStart;

                switch (tag) {
                    case "curPoint": {
                        this.downPos = this.curPointContainer.getRawX();
                        clipViewModel.setLoadingVisible(true);
                        break;
                    }
                    case "startSlide": {
                        this.downPos = this.startSlide.getLeftX();
                        break;
                    }
                    case "block": {
                        this.downPos = (this.startSlide.getLeftX() + this.endSlide.getLeftX()) / 2.0f;
                        break;
                    }
                    case "endSlide": {
                        this.downPos = this.endSlide.getLeftX();
                        break;
                    }
                }
                // Consuming DOWN is what makes the later MOVE and UP events for this gesture
                // arrive.
                return true;
            }
            case MotionEvent.ACTION_MOVE: {
                float currentRawX = motionEvent.getRawX();
                float deltaX = currentRawX - this.floatStart;
                // The target is the down position plus the total drag. In RTL it is mirrored, so
                // with a 1080px screen a target of 300 becomes 780.
                float translationX = this.downPos + deltaX;
                if (RtlUtils.isContextRtl(this.context)) {
                    translationX = (float)this.mScreenWidth - translationX;
                }
                switch (tag) {
                    case "block": {
                        // The block moves by the per-event delta. In RTL both the direction and
                        // the delta flip, so movingLeft still matches the sign of speed.
                        float speed = currentRawX - this.lastRawX;
                        boolean movingLeft = speed < 0.0f;
                        if (RtlUtils.isContextRtl(this.context)) {
                            movingLeft = !movingLeft;
                            speed = -speed;
                        }

                        float newStartX;
                        float newEndX;
                        if (movingLeft) {
                            newStartX = this.startSlide.getLeftX() + speed;
                            newEndX = this.endSlide.getLeftX() + speed;
                            // A step that would cross an edge is dropped whole, after the
                            // vibration, so the block never moves partly. lastRawX is still
                            // updated below.
                            if (newStartX < (float)this.slideMargin) {
                                this.vibrateAtEdge();
                                break;
                            }
                        } else {
                            newEndX = speed + this.endSlide.getLeftX();
                            newStartX = this.startSlide.getLeftX() + speed;
                            if (newEndX > (float)(this.mScreenWidth - this.slideMargin - UiDimens.sizeSmallPx)) {
                                this.vibrateAtEdge();
                                break;
                            }
                        }

                        // Both handles move by the same amount, and the pointer snaps to the new
                        // start.
                        this.startSlide.setStartX(newStartX);
                        this.endSlide.setStartX(newEndX);
                        this.setCurPointPixelOffset(newStartX + UiDimens.sizeSmallPx);
                        this.updateSelectedBarMask((int)this.startSlide.getLeftX(), (int)this.endSlide.getLeftX());

                        this.updateSelectedRange();
                        // moveSelectBoxEvent fires on every block step; mediaSelectMoveEvent
                        // follows once on ACTION_UP.
                        this.clipViewModel.moveSelectBoxEvent.setValue(Unit.INSTANCE);

                        this.setRightMask();
                        this.setLeftMask();
                        this.setBlockMask();
                        break;
                    }
                    case "curPoint": {
                        this.clipViewModel.setLoadingVisible(true);
                        // updateData true lets the pointer drag publish its time on each change.
                        this.setPointerPosition(translationX, true);
                        break;
                    }
                    case "endSlide": {
                        this.moveEndHandle(translationX);
                        break;
                    }
                    case "startSlide": {
                        // Breaking out of this label skips the whole start-handle move but still
                        // reaches the lastRawX update.
                        startSlideMove:
                        {
                            // Interceptors may stop the move, let the next one decide or replace the target position.
                            for (ClipTrimInterceptor interception : this.viewConfig.items) {
                                this.endSlide.getLeftX();
                                ClipTrimInterceptResult result = interception.interceptStart();
                                if (result.isProceed()) {
                                    break startSlideMove;
                                }
                                if (result.isIntercepted()) continue;
                                if (!result.isRejected()) {
                                    throw new IllegalStateException("");
                                }
                                translationX = (Float) result.value;
                                break;
                            }
                            // Example: end at 700, sizeSmallPx 24, minSelectionWidth 150 caps the
                            // start at 526.
                            if (this.endSlide.getLeftX() - translationX - UiDimens.sizeSmallPx < this.timelineScaler.minSelectionWidth) {
                                this.showMinLengthToast();
                                this.vibrateAtEdge();
                                translationX = this.endSlide.getLeftX() - UiDimens.sizeSmallPx - this.timelineScaler.minSelectionWidth;
                            }
                            // The left-limit clamp runs after the minimum-width clamp and so wins
                            // a conflict. It vibrates only when the end handle sits at its right
                            // limit.
                            float minX = this.slideMargin;
                            if (translationX < minX) {
                                if (this.endSlide.getLeftX() == (float)(this.mScreenWidth - this.slideMargin - UiDimens.sizeSmallPx)) {
                                    this.vibrateAtEdge();
                                }
                                translationX = minX;
                            }
                            this.startSlide.setStartX(translationX);
                            // The pointer follows the start handle's inner edge.
                            this.setCurPointPixelOffset(translationX + UiDimens.sizeSmallPx);
                            this.updateSelectedBarMask((int)this.startSlide.getLeftX(), (int)this.endSlide.getLeftX());
                            this.updateSelectedRange();
                            float currentPosition = this.getCurrentPosition();
                            if (currentPosition != this.lastCurPosition) {
                                this.clipViewModel.mediaSelectDurationEvent.setValue(Unit.INSTANCE);
                            }
                            this.lastCurPosition = currentPosition;
                            this.setLeftMask();
                            this.setBlockMask();
                        }
                        break;
                    }
                }
                this.lastRawX = currentRawX;
                return true;
            }
            case MotionEvent.ACTION_UP: {
                // Clearing the flag allows one more edge vibration in the next gesture. Only the
                // handle releases also call requestDismiss on the view model.
                this.hasVibrated = false;
                switch (tag) {
                    case "curPoint": {
                        clipViewModel.setLoadingVisible(false);
                        break;
                    }
                    case "startSlide": {
                        clipViewModel.mediaSelectStartEvent.setValue(Unit.INSTANCE);
                        clipViewModel.requestDismiss();
                        break;
                    }
                    case "block": {
                        clipViewModel.mediaSelectMoveEvent.setValue(Unit.INSTANCE);
                        break;
                    }
                    case "endSlide": {
                        clipViewModel.mediaSelectEndEvent.setValue(Unit.INSTANCE);
                        clipViewModel.requestDismiss();
                        break;
                    }
                }
                return true;
            }
            case MotionEvent.ACTION_CANCEL: {
                // Scales curPointView back to 1 around its centre, with both axes animated
                // together at a linear rate.
                this.curPointView.setPivotX((float)this.curPointView.getWidth() / 2.0f);
                this.curPointView.setPivotY((float)this.curPointView.getHeight() / 2.0f);

                ObjectAnimator scaleYAnimator = ObjectAnimator.ofFloat(this.curPointView, "scaleY", this.curPointView.getScaleY(), 1.0f);
                ObjectAnimator scaleXAnimator = ObjectAnimator.ofFloat(this.curPointView, "scaleX", this.curPointView.getScaleX(), 1.0f);

                AnimatorSet animatorSet = new AnimatorSet();
                animatorSet.setInterpolator(new LinearInterpolator());
                animatorSet.playTogether(scaleXAnimator, scaleYAnimator);
                animatorSet.start();
                break;
            }
        }
        return true;
    }

    public void setAutoExtraFrame(boolean autoExtraFrame) {
        this.autoExtraFrame = autoExtraFrame;
    }

    /**
     * Takes a color resource id and needs both border strips created by bind.
     */
    public void setBorderColor(int colorResId) {
        this.mStartBorder.setBackgroundColor(this.context.getResources().getColor(colorResId));
        this.mEndBorder.setBackgroundColor(this.context.getResources().getColor(colorResId));
    }

    /**
     * Label visibility changes only when the flag really changes. The second updateTimeTexts runs
     * after the flag is stored, so enabling labels refreshes them. bind must have created the
     * labels before the first change.
     */
    public void setEnableBoundaryText(boolean displayTimeTextEnabled) {
        if (displayTimeTextEnabled != this.displayTimeTextEnabled) {
            int visibility = displayTimeTextEnabled ? View.VISIBLE : View.GONE;
            this.startTimeText.setVisibility(visibility);
            this.endTimeText.setVisibility(visibility);
            this.updateTimeTexts();
        }
        this.displayTimeTextEnabled = displayTimeTextEnabled;
        if (displayTimeTextEnabled) {
            this.updateTimeTexts();
        }
    }

    /**
     * Only stores the flag read by onTouch; View's own enabled state is not changed here.
     */
    @Override
    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    /**
     * Does nothing before bind. Otherwise it updates the scaler for the new frame count and copies
     * the count and the scaler's speed straight into the adapter's fields.
     */
    public final void setFrameSize(int frameCount) {
        TimelineScaler scaler = this.timelineScaler;
        if (scaler != null) {
            this.frameCount = frameCount;
            scaler.updateDuration(frameCount);
            EditClipFramesAdapter adapter = this.framesAdapter;
            float speed = this.timelineScaler.speed;
            adapter.frameCount = this.frameCount;
            adapter.ratio = speed;
        }
    }

    public void setFramesCount(int count) {
        this.framesAdapter.setFrameCount(count);
    }

    public void setListener(LifecycleOwner listener) {
    }

    /**
     * bind is the only reader, so this must be called before it.
     */
    public void setLoadThumbnailDirectly(boolean shouldRefreshFrames) {
        this.shouldRefreshFrames = shouldRefreshFrames;
    }

    public final void setFrameBitmap(int index, Bitmap bitmap) {
        this.framesAdapter.setFrameBitmap(index, bitmap);
    }

    public void setMaxVideoLength(long maxVideoLength) {
        this.mMaxVideoLength = maxVideoLength;
    }

    public void setMinVideoLength(long minVideoLength) {
        this.mMinVideoLength = minVideoLength;
    }

    /**
     * Value 2 frees the pointer from the handles and stops the clip-info write-back in
     * updateSelectedRange.
     */
    public void setPointerType(int pointerType) {
        this.pointerType = pointerType;
    }

    /**
     * Read when views are placed and handles are clamped, so a change affects only positions
     * computed afterwards.
     */
    public void setSlideMargin(int slideMargin) {
        this.slideMargin = slideMargin;
    }

    public void setViewConfig(InterceptorList viewConfig) {
        this.viewConfig = viewConfig;
    }

    public final void setPointerPosition(float startX, boolean updateData) {
        // With pointerType 2 the clamp is the whole strip. Otherwise it runs from the start
        // handle's inner edge to one pointer width left of the end handle. For example start 300,
        // end 700, sizeSmallPx 24 and pointer width 8 give 324..692.
        if (this.pointerType == 2) {
            startX = Math.max((float)(this.slideMargin + UiDimens.sizeSmallPx), startX);
            startX = Math.min((float)(this.mScreenWidth - this.slideMargin - UiDimens.sizeSmallPx - UiDimens.spacingTinyPx), startX);
        } else {
            if (startX < this.startSlide.getLeftX() + UiDimens.sizeSmallPx) {
                startX = this.startSlide.getLeftX() + UiDimens.sizeSmallPx;
            }
            if (startX > this.endSlide.getLeftX() - this.curPointView.getWidth()) {
                startX = this.endSlide.getLeftX() - this.curPointView.getWidth();
            }
        }
        this.setCurPointPixelOffset(startX);
        // The bar width is published on every call. The pointer time is published only when
        // updateData is set and the time changed since the last call.
        this.clipViewModel.mediaSelectProgressEvent.setValue(this.mSelectedBarWidth);
        float pointerTime = this.getPointerTime();
        if (updateData && this.lastPointerTime != pointerTime) {
            this.clipViewModel.mediaSelectProgressViewEvent.setValue(this.getPointerTime());
        }
        this.lastPointerTime = pointerTime;
    }


    /**
     * Shows or hides the selection overlay: handles, borders, masks, block and, while labels are
     * enabled, the labels. Hidden views use INVISIBLE (4) so they keep their layout space, and the
     * null checks let this run before bind.
     */
    public final void setViewsVisible(boolean visible) {
        if (this.startSlide != null) {
            this.startSlide.setVisibility(visible ? View.VISIBLE : View.INVISIBLE);
        }
        if (this.startTimeText != null && this.displayTimeTextEnabled) {
            this.startTimeText.setVisibility(visible ? View.VISIBLE : 4);
        }
        if (this.endSlide != null) {
            this.endSlide.setVisibility(visible ? View.VISIBLE : 4);
        }
        if (this.endTimeText != null && this.displayTimeTextEnabled) {
            this.endTimeText.setVisibility(visible ? View.VISIBLE : 4);
        }
        if (this.mStartBorder != null) {
            this.mStartBorder.setVisibility(visible ? View.VISIBLE : 4);
        }
        if (this.mEndBorder != null) {
            this.mEndBorder.setVisibility(visible ? View.VISIBLE : 4);
        }
        if (this.leftMask != null) {
            this.leftMask.setVisibility(visible ? View.VISIBLE : 4);
        }
        if (this.rightMask != null) {
            this.rightMask.setVisibility(visible ? View.VISIBLE : 4);
        }
        if (this.blockMask != null) {
            this.blockMask.setVisibility(visible ? View.VISIBLE : View.INVISIBLE);
        }
    }

}
