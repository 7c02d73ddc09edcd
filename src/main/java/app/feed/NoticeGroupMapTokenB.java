package app.feed;

import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.List;

/**
 * Subclass capturing the notice inbox filter list type for Gson deserialization.
 */
public final class NoticeGroupMapTokenB extends TypeToken<List<NoticeInboxFilter>> {
    public final Type type = getType();
}
