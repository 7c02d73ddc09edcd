/*
 * Gson type token that keeps the List<AwemeHybridLabelModel> element type for deserialization.
 */
package app.feed;

import com.ss.android.ugc.aweme.feed.model.AwemeHybridLabelModel;

import java.util.List;

public class HybridLabelListType extends com.google.gson.reflect.TypeToken<List<AwemeHybridLabelModel>> {
}
