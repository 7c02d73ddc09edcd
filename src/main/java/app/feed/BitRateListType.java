/*
 * Gson type token that keeps the List<BitRate> element type for deserialization.
 */
package app.feed;

import com.ss.android.ugc.aweme.feed.model.BitRate;

import java.util.List;

public class BitRateListType extends com.google.gson.reflect.TypeToken<List<BitRate>> {
}
