package app.feed;

import com.google.gson.JsonParseException;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Base of the server models that are checked as Gson reads them: a field marked @Required must
 * not be null once the model is parsed.
 */
public abstract class BaseCheckedModel {
    @Retention(RetentionPolicy.RUNTIME)
    @Target(ElementType.FIELD)
    public @interface Required {
    }

    /** The required fields of each model class, found once per class. */
    private static final ConcurrentHashMap<Class<?>, List<Field>> REQUIRED_FIELDS = new ConcurrentHashMap<>();

    public static void initRequiredFieldMap(Class<?> type) {
        if (REQUIRED_FIELDS.containsKey(type)) {
            return;
        }
        List<Field> fields = new ArrayList<>();
        for (Class<?> c = type; c != null && c != BaseCheckedModel.class; c = c.getSuperclass()) {
            for (Field field : c.getDeclaredFields()) {
                if (field.isAnnotationPresent(Required.class)) {
                    field.setAccessible(true);
                    fields.add(field);
                }
            }
        }
        REQUIRED_FIELDS.put(type, fields);
    }

    /** Throws JsonParseException naming the first required field that is null. */
    public void checkValid() throws IllegalAccessException {
        List<Field> fields = REQUIRED_FIELDS.get(getClass());
        if (fields == null) {
            return;
        }
        for (Field field : fields) {
            if (field.get(this) == null) {
                throw new JsonParseException(getClass().getName() + "." + field.getName() + " is required");
            }
        }
    }
}
