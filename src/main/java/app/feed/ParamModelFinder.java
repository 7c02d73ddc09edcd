/*
 * Finds the param model class nested in a ParamModel class by looking for member classes marked
 * with ParamModelAnnotation.
 */
package app.feed;

import com.bytedance.sdk.xbridge.registry.core.model.idl.XBaseParamModel;

import java.util.ArrayList;
import java.util.List;

public final class ParamModelFinder {
    public static Class<? extends XBaseParamModel> findParamModel(Class<? extends ParamModel> clazz) {
        // getDeclaredClasses sees only classes declared directly in clazz, and getAnnotation finds
        // only annotations kept at run time.
        Class<?>[] classes = clazz.getDeclaredClasses();

        List<Class<?>> result = new ArrayList<>();
        for (Class<?> clz : classes) {
            ParamModelAnnotation annotation = clz.getAnnotation(ParamModelAnnotation.class);
            if (annotation != null) {
                result.add(clz);
            }
        }

        // When clazz declares none, the search goes exactly one level up, to the superclass's
        // declared classes, and never to further ancestors.
        if (result.isEmpty()) {
            Class<?>[] superclasses = clazz.getSuperclass().getDeclaredClasses();
            result = new ArrayList<>();
            for (Class<?> clz : superclasses) {
                Object o = clz.getAnnotation(ParamModelAnnotation.class);
                if (o instanceof ParamModelAnnotation) {
                    result.add(clz);
                }
            }
        }

        if (result.isEmpty()) {
            return null;
        }

        // With several matches, CollectionReadUtils.pickElement makes the choice; null means
        // neither level had a match.
        return (Class<? extends XBaseParamModel>) CollectionReadUtils.pickElement(result);
    }
}
