/*
 * Gson type token that keeps the List<AnchorCommonStruct> element type for deserialization.
 */
package app.feed;

import com.ss.android.ugc.aweme.feed.model.AnchorCommonStruct;

import java.util.List;

public class AnchorCommonStructListType extends com.google.gson.reflect.TypeToken<List<AnchorCommonStruct>> {
}
