package app.feed;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Names the value a parameter fills in: a path segment of an API url (encoded tells whether it is
 * already URL-encoded), or a constructor argument's key.
 */
@Target(ElementType.PARAMETER)
@Retention(RetentionPolicy.RUNTIME)
public @interface ParamNameAnnotation {
    String value();

    boolean encoded() default false;
}
