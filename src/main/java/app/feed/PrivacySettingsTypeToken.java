/*
 * A Gson type token for a map from category name to a map of restriction items, which keeps the
 * nested generic types when Gson reads JSON.
 */
package app.feed;

import com.google.gson.reflect.TypeToken;

import java.util.Map;

public final class PrivacySettingsTypeToken extends TypeToken<Map<String, ? extends Map<String, ? extends PrivacySettingsRestrictionItem>>> {
    public PrivacySettingsTypeToken(){
        super();

    }
}
