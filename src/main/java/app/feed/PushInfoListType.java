/*
 * Gson type token capturing a List of InAppPushData subtypes for generic deserialization.
 */
package app.feed;

import com.google.gson.reflect.TypeToken;

import java.util.List;

public final class PushInfoListType extends TypeToken<List<? extends InAppPushData>> {
}
