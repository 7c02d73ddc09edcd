package app.feed;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.ss.android.ugc.aweme.creativetool.common.model.SegmentClipInfo;
import com.ss.android.ugc.aweme.creativetool.sticker.model.StickerItemModel;

import java.util.ArrayList;
import java.util.List;

/**
 * The sticker duration panel of the sticker page: a timeline of the clip with the selected
 * sticker's display range on it. Dragging either end of the range trims the sticker; the player
 * follows the dragged end and gets the new trim when the finger lifts. Back closes the panel and
 * hands playback back to the page.
 */
public final class StickerListView extends FrameLayout {
    public final PlayerControl callback;
    /** The page's stickers as placed on the canvas. */
    public final List<SegmentHolder> holders;
    public final ClipInfoProvider clipInfo;
    /** The models the panel edits, one a sticker that has been selected here. */
    public final List<StickerItemModel> stickers = new ArrayList<>();
    public ItemState selectedItem;
    public StickerItemModel selectedModel;
    public final Paint trackPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public final Paint rangePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /** 0: no drag, 1: the start of the range, 2: its end. */
    public int dragEdge;
    /** Toggle mode of the panel, flipped by StickerToggleClickListener. */
    public boolean toggled;
    /** The views shown for the panel's models; emptied with them by StickerClearClickListener. */
    public final List<View> stickerViews = new ArrayList<>();

    public StickerListView(Context context, PlayerControl callback, List<SegmentHolder> holders, ClipInfoProvider clipInfo) {
        super(context);
        this.callback = callback;
        this.holders = holders;
        this.clipInfo = clipInfo;
        setWillNotDraw(false);
        trackPaint.setColor(Color.argb(0x66, 0xFF, 0xFF, 0xFF));
        rangePaint.setColor(Color.WHITE);
        setLayoutParams(new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        setVisibility(View.GONE);
    }

    /** Position of the selected model in the panel's list; -1 when nothing is selected. */
    public final int getSelectedIndex() {
        return stickers.indexOf(selectedModel);
    }

    /** Makes the model the one the panel shows. */
    public final void selectModel(StickerItemModel model) {
        selectedModel = model;
        invalidate();
    }

    /** Closes the panel; the page leaves sticker editing and plays again. */
    public final void onBack() {
        setVisibility(View.GONE);
        dragEdge = 0;
        callback.play();
    }

    /** Deletes the selected sticker model from the panel and clears the selection. */
    public final void deleteSelected() {
        StickerItemModel model = selectedModel;
        if (model == null) {
            return;
        }
        stickers.remove(model);
        selectedModel = null;
        selectedItem = null;
        dragEdge = 0;
        invalidate();
    }

    public final void setToggled(boolean toggled) {
        this.toggled = toggled;
        invalidate();
    }

    /** Redraws the panel's controls after the toggle mode changed. */
    public final void refreshControls() {
        invalidate();
    }

    /** Redraws the panel after its models changed. */
    public final void refreshItems() {
        invalidate();
    }

    /** Drops the panel's models and selection. */
    public final void release() {
        stickers.clear();
        selectedItem = null;
        selectedModel = null;
        dragEdge = 0;
    }

    private long getDuration() {
        SegmentClipInfo info = clipInfo.getClipInfo();
        return info.end - info.start;
    }

    private float toX(long time, long duration) {
        return getPaddingLeft() + (getWidth() - getPaddingLeft() - getPaddingRight()) * (float) time / duration;
    }

    private int toTime(float x, long duration) {
        float width = getWidth() - getPaddingLeft() - getPaddingRight();
        float fraction = Math.max(0f, Math.min(1f, (x - getPaddingLeft()) / width));
        return (int) (fraction * duration);
    }

    /** The range end of a model: an unset end (-1) runs to the end of the clip. */
    private int endOf(StickerItemModel model, long duration) {
        return model.endTime < 0 ? (int) duration : model.endTime;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        StickerItemModel model = selectedModel;
        long duration = getDuration();
        if (model == null || duration <= 0) {
            return;
        }
        canvas.drawRect(toX(0, duration), 0, toX(duration, duration), getHeight(), trackPaint);
        canvas.drawRect(toX(Math.max(model.startTime, 0), duration), 0,
                toX(endOf(model, duration), duration), getHeight(), rangePaint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        StickerItemModel model = selectedModel;
        long duration = getDuration();
        if (model == null || duration <= 0) {
            return super.onTouchEvent(event);
        }
        int time = toTime(event.getX(), duration);
        int start = Math.max(model.startTime, 0);
        int end = endOf(model, duration);
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // The nearer end of the range is the one dragged.
                dragEdge = Math.abs(time - start) <= Math.abs(time - end) ? 1 : 2;
                return true;
            case MotionEvent.ACTION_MOVE:
                if (dragEdge == 1) {
                    model.startTime = Math.min(time, end);
                } else if (dragEdge == 2) {
                    model.endTime = Math.max(time, start);
                }
                callback.seekTo(dragEdge == 1 ? model.startTime : model.endTime);
                invalidate();
                return true;
            case MotionEvent.ACTION_UP:
                if (dragEdge != 0) {
                    SegmentHolder holder = findHolder();
                    if (holder != null) {
                        callback.setTrim(holder.getSegment().id, model.startTime, endOf(model, duration));
                    }
                }
                dragEdge = 0;
                return true;
            case MotionEvent.ACTION_CANCEL:
                dragEdge = 0;
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }

    /** The placed sticker being edited: the selected item itself, or the one holding its model. */
    private SegmentHolder findHolder() {
        ItemState item = selectedItem;
        if (item instanceof SegmentHolder) {
            return (SegmentHolder) item;
        }
        if (item != null) {
            for (SegmentHolder holder : holders) {
                if (holder.model == item.getModel()) {
                    return holder;
                }
            }
        }
        return null;
    }
}
