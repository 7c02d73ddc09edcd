/*
 * Singleton QueryParamAppender named get_storage_item that appends the key's stored value from a
 * loader for the current activity. Nothing is appended when there is no current activity or when
 * it is finishing. Boolean, Integer, Double and String values are appended through toString, null
 * becomes an empty value, and any other type is skipped.
 */
package app.feed;

import android.app.Activity;
import android.net.Uri;

public final class StorageQueryParam implements QueryParamAppender {
    public static final StorageQueryParam INSTANCE = new StorageQueryParam();

    @Override
    public final String getName() {
        return "get_storage_item";
    }

    @Override
    public final void appendQuery(String str, String path, String storageName, Uri.Builder builder) {
        Activity currentActivity = ActivityTracker.instance.getCurrentActivity();
        if (currentActivity != null) {
            if (!currentActivity.isFinishing()) {
                if (storageName == null) {
                    storageName = "";
                }
                Object value = LoaderFactory.createLoader(currentActivity, storageName).getParam(str);
                if ((value instanceof Boolean) || (value instanceof Integer) || (value instanceof Double) || (value instanceof String)) {
                    builder.appendQueryParameter(str, value.toString());
                } else if (value == null) {
                    builder.appendQueryParameter(str, "");
                }
            }
        }
    }
}
