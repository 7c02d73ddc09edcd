package app.feed;

import java.util.Collection;

/** The array forms of a collection, as java.util.Collection.toArray defines them. */
public final class CollectionToArray {
    public static Object[] toArray(Collection<?> collection) {
        Object[] result = new Object[collection.size()];
        int i = 0;
        for (Object element : collection) {
            result[i++] = element;
        }
        return result;
    }

    @SuppressWarnings("unchecked")
    public static <T> T[] toArray(Collection<?> collection, T[] array) {
        int size = collection.size();
        T[] result = array.length >= size
                ? array
                : (T[]) java.lang.reflect.Array.newInstance(array.getClass().getComponentType(), size);
        int i = 0;
        for (Object element : collection) {
            result[i++] = (T) element;
        }
        if (result.length > size) {
            result[size] = null;
        }
        return result;
    }
}
