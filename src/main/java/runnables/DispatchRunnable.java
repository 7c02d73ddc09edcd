package runnables;

import app.feed.LayeredConfigManager;
import app.feed.NamedValue;
import app.feed.NamedValueList;
import app.feed.ObjectValue;
import app.feed.SettingsCallback;

import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.Map;

/**
 * Runnables over a settings callback and the keys a page asked for, chosen by index. 10
 * (x.getConfig, GetConfigMethod) and 12 (PrefetchMethod) read each key from the app's settings
 * as its type says (the type names of x.getClientKevaValue) and answer the whole map; a key of
 * another type is left out.
 */
public final class DispatchRunnable implements Runnable {
    public final Object captured;
    public final Object captured2;
    public final int index;

    public DispatchRunnable(Object captured, Object captured2, int index) {
        this.captured = captured;
        this.captured2 = captured2;
        this.index = index;
    }

    @Override
    public void run() {
        switch (index) {
            case 10:
            case 12: {
                SettingsCallback callback = (SettingsCallback) captured;
                NamedValueList keys = (NamedValueList) captured2;
                Map<String, Object> settings = new LinkedHashMap<>();
                if (keys.items != null) {
                    for (NamedValue item : keys.items) {
                        Object value = readSetting(item.name, item.value);
                        if (value != null) {
                            settings.put(item.name, value);
                        }
                    }
                }
                ObjectValue result = new ObjectValue();
                result.map = settings;
                callback.onSuccess(result, "");
                return;
            }
            default:
                throw new IllegalArgumentException("no runnable " + index);
        }
    }

    private static Object readSetting(String key, String type) {
        switch (type.toLowerCase(Locale.ROOT)) {
            case "boolean":
                return LayeredConfigManager.getBoolean(false, key, false);
            case "long":
                return LayeredConfigManager.getLong(key, 0L);
            case "int":
                return LayeredConfigManager.getInt(false, key, 0);
            case "double":
                return LayeredConfigManager.getDouble(key, 0.0D);
            case "float":
                return LayeredConfigManager.getFloat(key, 0.0F);
            case "string":
                return LayeredConfigManager.getString(key, "");
            default:
                return null;
        }
    }
}
