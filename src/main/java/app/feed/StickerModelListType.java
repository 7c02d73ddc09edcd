/*
 * Gson type token that carries the generic type List of StickerModel, which Gson needs to parse a
 * JSON array into that list.
 */
package app.feed;

import com.google.gson.reflect.TypeToken;
import com.ss.android.ugc.aweme.main.homepage.viewholder.sticker.StickerModel;

import java.util.List;

public final class StickerModelListType extends TypeToken<List<? extends StickerModel>> {
}
