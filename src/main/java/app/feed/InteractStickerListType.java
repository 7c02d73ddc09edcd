/*
 * Gson type token that keeps the List<InteractStickerStruct> element type for deserialization.
 */
package app.feed;

import com.ss.android.ugc.aweme.feed.model.InteractStickerStruct;

import java.util.List;

public class InteractStickerListType extends com.google.gson.reflect.TypeToken<List<InteractStickerStruct>> {
}
