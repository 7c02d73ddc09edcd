/*
 * Contract for sticker features. Every call except the fragment supplier takes a lifecycle owner
 * to scope it. Info stickers are removed from a list before an image crop and restored from a list
 * afterwards. Text stickers can be prefetched or re-edited one at a time, and restoreStickers
 * takes both the info and text lists together.
 */
package app.feed;

import androidx.lifecycle.LifecycleOwner;

import android.graphics.Typeface;

import androidx.fragment.app.Fragment;

import com.ss.android.ugc.aweme.creativetool.sticker.model.StickerItemModel;
import com.ss.android.ugc.aweme.creativetool.sticker.model.TextStickerItemModel;

import java.util.List;

public interface StickerService {
    void clickSticker(LifecycleOwner owner, int index);

    TypedClassRef<? extends Fragment> provideStickerFragment();

    void preFetchTextStickers(LifecycleOwner owner);

    Typeface getTypeface(LifecycleOwner owner, String name);

    void removeInfoStickersForImageCrop(LifecycleOwner owner, List<? extends StickerItemModel> stickers);

    void restoreInfoStickersForImageCrop(LifecycleOwner owner, List<? extends StickerItemModel> stickers);

    void reEditTextSticker(LifecycleOwner owner, TextStickerItemModel sticker);

    void restoreStickers(LifecycleOwner owner, List<? extends StickerItemModel> stickers, List<TextStickerItemModel> textStickers);
}
