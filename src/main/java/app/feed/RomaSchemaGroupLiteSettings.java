package app.feed;

import kotlin.collections.MapsKt;

import com.bytedance.ies.abmock.settings.SettingsKey;

import java.util.Map;

@SettingsKey(key = "roma_schema_group_lite")
public final class RomaSchemaGroupLiteSettings {
    /**
     * Not final. It defaults to the shared empty map until reassigned.
     */
    public static Map<String, String> schemas = MapsKt.emptyMap();
}
