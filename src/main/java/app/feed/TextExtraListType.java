/*
 * Gson type token that keeps the List<TextExtraStruct> element type for deserialization.
 */
package app.feed;

import com.ss.android.ugc.aweme.model.TextExtraStruct;

import java.util.List;

public class TextExtraListType extends com.google.gson.reflect.TypeToken<List<TextExtraStruct>> {
}
