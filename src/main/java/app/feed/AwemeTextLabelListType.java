/*
 * Gson type token that keeps the List<AwemeTextLabelModel> element type for deserialization.
 */
package app.feed;

import com.ss.android.ugc.aweme.feed.model.AwemeTextLabelModel;

import java.util.List;

public class AwemeTextLabelListType extends com.google.gson.reflect.TypeToken<List<AwemeTextLabelModel>> {
}
