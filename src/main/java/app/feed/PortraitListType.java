/*
 * Captures List<PlayerPreloadConfig> as a generic type so Gson can deserialize it through
 * getType().
 */
package app.feed;

import java.util.List;

public class PortraitListType extends com.google.gson.reflect.TypeToken<List<PlayerPreloadConfig>> {
}
