/*
 * Gson type token that keeps the List<Position> element type for deserialization.
 */
package app.feed;

import com.ss.android.ugc.aweme.discover.model.Position;

import java.util.List;

public class PositionListType extends com.google.gson.reflect.TypeToken<List<Position>> {
}
