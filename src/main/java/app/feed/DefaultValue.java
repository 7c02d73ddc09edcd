package app.feed;

import com.bytedance.sdk.xbridge.registry.core.annotation.DefaultType;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * The default of a bridge param, used when the key is absent: type says which of the values
 * applies.
 */
@Target({})
@Retention(RetentionPolicy.RUNTIME)
public @interface DefaultValue {
    DefaultType type() default DefaultType.NONE;

    int intValue() default 0;

    String stringValue() default "";
}
