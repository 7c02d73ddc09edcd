package app.feed;

import X._01V;

import android.graphics.Typeface;

import androidx.fragment.app.Fragment;

import com.ss.android.ugc.aweme.creativetool.sticker.model.StickerItemModel;
import com.ss.android.ugc.aweme.creativetool.sticker.model.TextStickerItemModel;

import java.util.List;

/**
 * Every method except provideStickerFragment takes the owner it acts on. restoreStickers takes
 * info stickers and text stickers as separate lists.
 */
public interface StickerService {
    void clickSticker(_01V owner, int index);

    FragmentProvider2<? extends Fragment> provideStickerFragment();

    void preFetchTextStickers(_01V owner);

    Typeface getTypeface(_01V owner, String name);

    void removeInfoStickersForImageCrop(_01V owner, List<? extends StickerItemModel> stickers);

    void restoreInfoStickersForImageCrop(_01V owner, List<? extends StickerItemModel> stickers);

    void reEditTextSticker(_01V owner, TextStickerItemModel sticker);

    void restoreStickers(_01V owner, List<? extends StickerItemModel> stickers, List<TextStickerItemModel> textStickers);
}
