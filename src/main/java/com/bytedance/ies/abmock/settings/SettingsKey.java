package com.bytedance.ies.abmock.settings;

/**
 * No retention is declared, so the default CLASS retention applies and reflection cannot read it
 * at run time.
 */
public @interface SettingsKey {
    public String key() default "";

    /** The same key, under the name some settings classes use. */
    public String L() default "";

    public String value() default "";
}
