package app.feed;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Marks a getter of a bridge param model: the key it reads, whether it must be present, whether
 * its value is one of a fixed set, and its default.
 */
@Target(ElementType.METHOD)
@Retention(RetentionPolicy.RUNTIME)
public @interface ParamProperty {
    String keyPath();

    boolean required() default false;

    boolean isEnum() default false;

    boolean isGetter() default true;

    DefaultValue defaultValue() default @DefaultValue;
}
