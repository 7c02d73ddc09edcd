package com.bytedance.ies.abmock;

/** A known config key's declared value type and its built-in default. */
public class ConfigItem {
    public SaveConfigType.ConfigType type;
    public Object defaultValue;
    /** Whether the key is declared as a hybrid config; only such keys take the hybrid override and preload. */
    public boolean isHybrid;
}
