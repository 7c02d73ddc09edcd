/*
 * Gson type token that keeps the List<Aweme> element type for deserialization.
 */
package app.feed;

import com.ss.android.ugc.aweme.feed.model.Aweme;

import java.util.List;

public class AwemeListType extends com.google.gson.reflect.TypeToken<List<Aweme>> {
}
