/*
 * Gson type token that keeps the List<Challenge> element type for deserialization.
 */
package app.feed;

import com.ss.android.ugc.aweme.discover.model.Challenge;

import java.util.List;

public class ChallengeListType extends com.google.gson.reflect.TypeToken<List<Challenge>> {
}
