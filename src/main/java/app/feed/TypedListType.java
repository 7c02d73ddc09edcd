/*
 * Gson type token that keeps the List<VideoMaskInfo> element type for deserialization.
 */
package app.feed;

import java.util.List;

public class TypedListType extends com.google.gson.reflect.TypeToken<List<VideoMaskInfo>> {
}
