package app.feed;

import com.ss.android.ugc.aweme.creativetool.sticker.model.StickerItemModel;

/**
 * One sticker placed on a page: its model, and the timeline segment it occupies, whose trim the
 * record panel sets. The page's gesture layer handles it as an ItemState.
 */
public abstract class SegmentHolder implements ItemState {
    /** A sticker's span on the timeline; playable segments are trimmed by the player. */
    public static class Segment {
        public final int id;
        public final boolean playable;
        public int trimStart;
        public int trimEnd;

        public Segment(int id, boolean playable) {
            this.id = id;
            this.playable = playable;
        }

        public boolean isPlayable() {
            return playable;
        }
    }

    public final StickerItemModel model;
    public final Segment segment;

    protected SegmentHolder(StickerItemModel model, Segment segment) {
        this.model = model;
        this.segment = segment;
    }

    @Override
    public StickerItemModel getModel() {
        return model;
    }

    /** The sticker this holder shows. */
    public StickerItemModel getItem() {
        return model;
    }

    /** Redraws the sticker. */
    public void refresh() {
        invalidate();
    }

    public Segment getSegment() {
        return segment;
    }

    /** Shows or hides the sticker's view. */
    @Override
    public abstract void setVisible(boolean visible);

    /** Moves the sticker's display range to the given trim. */
    public void update(int startMs, int endMs) {
        model.startTime = startMs;
        model.endTime = endMs;
    }
}
