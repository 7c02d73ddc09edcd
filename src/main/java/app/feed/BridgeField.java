package app.feed;

import com.bytedance.sdk.xbridge.registry.core.annotation.DefaultType;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Marks a getter of a bridge param or result model as one field of the JSON the bridge exchanges:
 * its key, whether it is required or an output, the model class of a nested object (or of the
 * items of a list), and the default used when the key is missing. The readers name the key and
 * the flags differently; each name is its own element.
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.METHOD)
public @interface BridgeField {
    String fieldName() default "";

    String key() default "";

    String name() default "";

    boolean required() default false;

    /** The getter belongs to the model's named params. */
    boolean named() default true;

    boolean isOutput() default false;

    /** The value must be one of the getter's StringEnum or IntEnum values. */
    boolean constrained() default false;

    boolean validate() default false;

    boolean checkValues() default false;

    /** The model class of a nested object; EmptyBaseModel for a plain value. */
    Class<?> modelClass() default EmptyBaseModel.class;

    Class<?> fieldClass() default EmptyBaseModel.class;

    Class<?> modelType() default EmptyBaseModel.class;

    /** The item class of a List or Map value. */
    Class<?> elementType() default EmptyBaseModel.class;

    Default defaultValue() default @Default;

    Default defaultSpec() default @Default;

    /** The value a missing field takes; type NONE leaves it missing. */
    @Retention(RetentionPolicy.RUNTIME)
    @interface Default {
        DefaultType type() default DefaultType.NONE;

        DefaultType defaultType() default DefaultType.NONE;

        int intValue() default 0;

        long longValue() default 0L;

        double doubleValue() default 0.0;

        boolean booleanValue() default false;

        boolean boolValue() default false;

        String stringValue() default "";

        String objectValue() default "";
    }
}
