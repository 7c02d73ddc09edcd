/*
 * Describes one IDL parameter in ten final fields; equality, hashing and printing all read the
 * same field array.
 */
package app.feed;

import com.bytedance.sdk.xbridge.registry.core.model.idl.XBaseModel;

import java.util.List;
import java.util.Objects;

public final class IdlParamField {
    public final boolean required;
    public final String fieldName;
    /**
     * Schema reference restricted to XBaseModel types, while valueSchema below may name any class.
     */
    public final TypedClassRef<? extends XBaseModel> modelSchema;
    public final TypedClassRef<? extends Object> valueSchema;
    public final boolean nullable;
    public final boolean readOnly;
    public final IdlDefaultValue defaultValue;
    public final Class<?> javaType;
    public final List<String> aliases;
    public final List<Integer> enumCodes;

    public IdlParamField(boolean required, String fieldName, TypedClassRef<? extends XBaseModel> modelSchema, TypedClassRef<? extends Object> valueSchema, boolean nullable, boolean readOnly, IdlDefaultValue defaultValue, Class<?> javaType, List<String> aliases, List<Integer> enumCodes) {
        this.required = required;
        this.fieldName = fieldName;
        this.modelSchema = modelSchema;
        this.valueSchema = valueSchema;
        this.nullable = nullable;
        this.readOnly = readOnly;
        this.defaultValue = defaultValue;
        this.javaType = javaType;
        this.aliases = aliases;
        this.enumCodes = enumCodes;
    }

    /**
     * The order matches the constructor, and toString expects exactly ten values, so these must
     * change together; the booleans are boxed, and both lists compare and hash by content.
     */
    private Object[] fieldValues() {
        return new Object[]{required, fieldName, modelSchema, valueSchema, nullable, readOnly, defaultValue, javaType, aliases, enumCodes};
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) return true;
        if (!(obj instanceof IdlParamField)) return false;
        return FormatUtils.arrayEquals(((IdlParamField) obj).fieldValues(), this.fieldValues());
    }

    @Override
    public final int hashCode() {
        // As with the other Idl holders, the hash depends on the lists' current contents.
        return Objects.hash(fieldValues());
    }

    @Override
    public final String toString() {
        return FormatUtils.format2("IDLParamField:%s,%s,%s,%s,%s,%s,%s,%s,%s,%s", fieldValues());
    }
}
