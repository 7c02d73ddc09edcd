/*
 * Builds Gson-based body converters: for each requested type it asks the Gson instance for a
 * TypeAdapter and wraps it in a request or response converter. Annotations and the Experiment
 * argument are ignored, and part, object and string converters stay null as in the base class.
 */
package app.feed;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;
import java.util.Objects;

public final class GsonConverterFactory extends ConverterFactory {
    public final Gson gson;

    public GsonConverterFactory(Gson gson2) {
        // A null Gson fails here with NullPointerException instead of at first conversion.
        Objects.requireNonNull(gson2, "");
        this.gson = gson2;
    }

    @Override
    public final Converter<ResponseBody, ?> responseBodyConverter(Type type, Annotation[] annotationArr, Experiment retrofit) {
        return new GsonResponseBodyConverter(this.gson, this.gson.getAdapter(TypeToken.get(type)));
    }

    @Override
    public final Converter<?, RequestBody> requestBodyConverter(Type type, Annotation[] annotationArr, Annotation[] annotationArr2, Experiment retrofit) {
        return new GsonRequestBodyConverter(this.gson, this.gson.getAdapter(TypeToken.get(type)));
    }
}
