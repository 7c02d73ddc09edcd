/*
 * Gson type token that keeps the generic type of a List of PublishRecoverInfo.
 */
package app.feed;

import com.google.gson.reflect.TypeToken;

import java.util.List;

public final class RecoverInfoListType extends TypeToken<List<? extends PublishRecoverInfo>> {
}
