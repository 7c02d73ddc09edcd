/*
 * Gson type token capturing a List of BubbleInfo subtypes for generic deserialization.
 */
package app.feed;

import com.google.gson.reflect.TypeToken;

import java.util.List;

public final class MessageListType extends TypeToken<List<? extends BubbleInfo>> {
}
