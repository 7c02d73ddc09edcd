/*
 * Looks up stickers and text stickers for a segment id, and queries text stickers for a path
 * through a TaskExecutor.
 */
package app.feed;

import com.ss.android.ugc.aweme.creativetool.sticker.model.StickerItemModel;
import com.ss.android.ugc.aweme.creativetool.sticker.model.TextStickerItemModel;

import java.util.List;

public interface StickerQuery {
    List<StickerItemModel> getStickers(int segmentId);

    List<TextStickerItemModel> getTextStickers(int segmentId);

    TaskExecutor<List<TextStickerItemModel>> queryTextStickers(String musicPath);
}
