package app.feed;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

/**
 * Captures a model type for gson: a subclass names the type as its argument (class
 * XTypeToken extends ModelTypeToken<X>), and getType answers it.
 */
public abstract class ModelTypeToken<T> {
    public Type getType() {
        return ((ParameterizedType) getClass().getGenericSuperclass()).getActualTypeArguments()[0];
    }
}
