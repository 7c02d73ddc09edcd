package app.feed;

import com.google.gson.reflect.TypeToken;

import java.util.List;

/**
 * Gson type token for a list of TouchPointActivityTask.
 */
public final class PushItemListType extends TypeToken<List<? extends TouchPointActivityTask>> {
}
