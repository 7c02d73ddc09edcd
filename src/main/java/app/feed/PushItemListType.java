package app.feed;

import com.google.gson.reflect.TypeToken;

import java.util.List;

/**
 * Gson type token for a list of ActivityTask2.
 */
public final class PushItemListType extends TypeToken<List<? extends ActivityTask2>> {
}
