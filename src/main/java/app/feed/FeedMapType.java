/*
 * Gson type token for a HashMap from String keys to DnsResultModel values.
 */
package app.feed;

import java.util.HashMap;

public class FeedMapType extends com.google.gson.reflect.TypeToken<HashMap<String, DnsResultModel>> {
}
