/*
 * Contract for inserting, removing, updating and finding sticker views, each held as a
 * SegmentHolder and addressed by an index or position.
 */
package app.feed;

import com.ss.android.ugc.aweme.creativetool.sticker.model.StickerItemModel;
import com.ss.android.ugc.aweme.creativetool.sticker.model.TextStickerItemModel;

import java.util.List;

public interface StickerViewHost {
    void insertStickerView(SegmentHolder segmentHolder, int i);

    void removeStickerAt(int pos);

    void removeStickerView(SegmentHolder segmentHolder, int index);

    void updateTextSticker(TextStickerItemModel stickerModel, boolean reset, int pos);

    List<SegmentHolder> getStickerViews(int index);

    SegmentHolder findStickerView(StickerItemModel stickerModel, int index);
}
