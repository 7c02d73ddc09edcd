/*
 * Serializable pair of an index and a Kotlin callback that receives a RetakeResultInfo. Equality,
 * hash and text form are built from the array of both fields, so the callback takes part in all
 * three.
 */
package app.feed;

import java.io.Serializable;
import java.util.Objects;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class RetakeContext implements Serializable
{
    public final int index;
    /**
     * Java serialization of this object succeeds only if the callback object is itself
     * serializable.
     */
    public final Function1<RetakeResultInfo, Unit> listener;
    
    public RetakeContext(final int index, final Function1<? super RetakeResultInfo, Unit> listener) {
        this.index = index;
        // Narrows the wildcard: a function that accepts a supertype of RetakeResultInfo also
        // accepts RetakeResultInfo itself.
        this.listener = (Function1<RetakeResultInfo, Unit>)listener;
    }
    
    private Object[] fieldValues() {
        return new Object[] { this.index, this.listener };
    }
    
    @Override
    public final boolean equals(final Object o) {
        boolean b = true;
        if (this != o) {
            if (o instanceof RetakeContext) {
                b = FormatUtils.arrayEquals(((RetakeContext)o).fieldValues(), this.fieldValues());
            }
            else {
                b = false;
            }
        }
        return b;
    }
    
    @Override
    public final int hashCode() {
        return Objects.hash(this.fieldValues());
    }
    
    @Override
    public final String toString() {
        return FormatUtils.format("RetakeContext:%s,%s", this.fieldValues());
    }
}
