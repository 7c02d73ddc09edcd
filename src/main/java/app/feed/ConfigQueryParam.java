/*
 * Singleton QueryParamAppender named get_config that appends one URI query parameter keyed by the
 * given string.
 */
package app.feed;

import android.net.Uri;

public final class ConfigQueryParam implements QueryParamAppender {
    public static final ConfigQueryParam INSTANCE = new ConfigQueryParam();

    @Override
    public final String getName() {
        return "get_config";
    }

    @Override
    public final void appendQuery(String str, String path, String storageName, Uri.Builder builder) {
        try {
            // The key string itself is parsed as JSON and then converted with path. A null parse
            // adds no parameter, while a null conversion adds the key with an empty value. Any
            // exception leaves the builder unchanged.
            Object parseJsonValue = JsonValueConverter.parseJsonValue(str);
            if (parseJsonValue != null) {
                Object convertJsonValue = JsonValueConverter.convertJsonValue(parseJsonValue, path);
                String value = null;
                if (convertJsonValue != null) {
                    value = convertJsonValue.toString();
                }
                if (value == null) {
                    value = "";
                }
                builder.appendQueryParameter(str, value);
            }
        } catch (Exception e) {
        }
    }
}
