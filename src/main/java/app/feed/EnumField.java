/*
 * Event key that serializes an EnumValue to its underlying value and turns null into null. It has
 * no extra provider, and it starts disabled because enabled defaults to false.
 */
package app.feed;

import kotlin.jvm.functions.Function1;

public final class EnumField<ENUM extends EnumValue<TYPE_OUT>, TYPE_OUT> implements AdEventKey {
    public boolean enabled;
    public final String key;

    public EnumField(String str) {
        this.key = str;
    }

    @Override
    public final Object serialize(Object obj) {
        // Throws ClassCastException when the argument is not an EnumValue.
        EnumValue enumValue = (EnumValue) obj;
        if (enumValue == null) {
            return null;
        }
        return enumValue.getValue();
    }

    @Override
    public final String getKey() {
        return this.key;
    }

    @Override
    public final boolean isEnabled() {
        return this.enabled;
    }

    @Override
    public final Function1<AdEventContext, ENUM> getExtraProvider() {
        return null;
    }
}
