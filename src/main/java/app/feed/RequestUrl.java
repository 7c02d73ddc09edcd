package app.feed;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * The path (relative to the API host) of an API interface method whose verb another annotation
 * gives (@PostRequest, @Multipart...); with no path, the URL comes from the method's @Url argument.
 */
@Documented
@Target(ElementType.METHOD)
@Retention(RetentionPolicy.RUNTIME)
public @interface RequestUrl {
    String value() default "";

    /** The same path, under the name some interfaces give it. */
    String url() default "";

    String L() default "";
}
