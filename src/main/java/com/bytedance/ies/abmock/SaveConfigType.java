package com.bytedance.ies.abmock;

/** How a config value is saved on the device. */
public final class SaveConfigType {
    private SaveConfigType() {
    }

    /** The value type of a config key; anything not a plain type is saved as JSON text (OBJECT). */
    public enum ConfigType {
        INT, BOOLEAN, LONG, DOUBLE, FLOAT, STRING, STRING_ARRAY, OBJECT
    }
}
