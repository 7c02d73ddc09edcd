/*
 * Gson type token for a map from group id to NoticeGroupAttrs; the resolved type is kept in a
 * field.
 */
package app.feed;

import com.google.gson.reflect.TypeToken;
import com.ss.android.ugc.aweme.notice.api.NoticeGroupAttrs;

import java.lang.reflect.Type;
import java.util.Map;

public final class NoticeGroupMapTokenA extends TypeToken<Map<Integer, ? extends NoticeGroupAttrs>> {
    public final Type type = getType();
}
