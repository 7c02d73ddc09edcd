/*
 * Holds, in final fields, an annotated class, its param class, two IdlAnnotationModel tables and a
 * map from model class to table. Equality, hashing and printing all read the same five-value
 * array, so they agree on which fields count.
 */
package app.feed;

import com.bytedance.sdk.xbridge.registry.core.model.idl.XBaseModel;

import java.util.Map;
import java.util.Objects;

public final class IdlAnnotationData {
    public final Class<?> annotatedClass;
    public final Class<?> paramClass;
    public final IdlAnnotationModel modelTable;
    public final IdlAnnotationModel fieldTable;
    public final Map<Class<? extends XBaseModel>, IdlAnnotationModel> converters;

    public IdlAnnotationData(Class<?> annotatedClass, Class<?> paramClass, IdlAnnotationModel modelTable, IdlAnnotationModel fieldTable, Map<Class<? extends XBaseModel>, IdlAnnotationModel> converters) {
        this.annotatedClass = annotatedClass;
        this.paramClass = paramClass;
        this.modelTable = modelTable;
        this.fieldTable = fieldTable;
        this.converters = converters;
    }

    /**
     * Single source of field order for equals, hashCode and toString; a new field must be added
     * here and to the format string, which needs one %s per element.
     */
    private Object[] fieldValues() {
        return new Object[]{annotatedClass, paramClass, modelTable, fieldTable, converters};
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof IdlAnnotationData)) return false;
        return FormatUtils.arrayEquals(((IdlAnnotationData) o).fieldValues(), this.fieldValues());
    }

    @Override
    public final int hashCode() {
        // The array is passed as the varargs list itself, so the hash covers the five fields
        // rather than the array's identity.
        return Objects.hash(fieldValues());
    }

    @Override
    public final String toString() {
        return FormatUtils.format2("IDLAnnotationData:%s,%s,%s,%s,%s", fieldValues());
    }
}
