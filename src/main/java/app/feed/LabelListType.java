/*
 * Gson type token that keeps the List<AwemeLabelModel> element type for deserialization.
 */
package app.feed;

import com.ss.android.ugc.aweme.feed.model.AwemeLabelModel;

import java.util.List;

public class LabelListType extends com.google.gson.reflect.TypeToken<List<AwemeLabelModel>> {
}
