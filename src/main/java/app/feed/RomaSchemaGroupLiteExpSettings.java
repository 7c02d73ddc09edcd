package app.feed;

import com.bytedance.ies.abmock.settings.SettingsKey;

import java.util.Map;

@SettingsKey(key = "roma_schema_group_lite_exp")
public final class RomaSchemaGroupLiteExpSettings {
    /**
     * Not final. It starts as the shared EmptyMap.INSTANCE, not the registry table.
     */
    public static Map<String, String> schemas = EmptyMap.INSTANCE;
}
