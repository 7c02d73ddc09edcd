/*
 * Two lookup tables of IdlParamField, one keyed by reflected Method and one by name; both start
 * empty and are filled by callers through the final but mutable maps.
 */
package app.feed;

import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.Objects;

public final class IdlAnnotationModel {
    public final HashMap<Method, IdlParamField> methodParams;
    public final HashMap<String, IdlParamField> namedParams;

    public IdlAnnotationModel() {
        this.methodParams = new HashMap();
        this.namedParams = new HashMap();
    }

    private Object[] fieldValues() {
        return new Object[]{methodParams, namedParams};
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) return true;
        if (!(obj instanceof IdlAnnotationModel)) return false;
        return FormatUtils.arrayEquals(((IdlAnnotationModel) obj).fieldValues(), this.fieldValues());
    }

    @Override
    public final int hashCode() {
        // The hash follows the maps' current contents and changes whenever an entry is added, so
        // do not mutate an instance while it is a key in a hashed collection.
        return Objects.hash(fieldValues());
    }

    @Override
    public final String toString() {
        return FormatUtils.format2("IDLAnnotationModel:%s,%s", fieldValues());
    }
}
