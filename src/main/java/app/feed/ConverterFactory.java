/*
 * Supplies converters for a Java type: request and response bodies, parts, objects and strings.
 * Every method returns null here, so a subclass overrides only the kinds of conversion it handles.
 */
package app.feed;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

public abstract class ConverterFactory {

    public Converter<ResponseBody, ?> responseBodyConverter(Type type2, Annotation[] annotationArr, Experiment retrofit) {
        return null;
    }

    public Converter<?, RequestBody> requestBodyConverter(Type type2, Annotation[] annotationArr, Annotation[] annotationArr2, Experiment retrofit) {
        return null;
    }

    public Converter<?, HttpHeader> partConverter(Type type2) {
        return null;
    }

    public Converter<?, Object> objectConverter(Type type2) {
        return null;
    }

    public Converter<?, String> stringConverter(Type type2) {
        return null;
    }
}
