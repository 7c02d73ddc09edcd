package app.feed;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.Transformations;

/** LiveData derived from a source through a ValueMapper. */
public final class LiveDataTransforms {

    private LiveDataTransforms() {
    }

    /** A LiveData holding the mapper's value of each value the source takes, while it is observed. */
    @SuppressWarnings("unchecked")
    public static <T> LiveData<T> map(LiveData<?> source, ValueMapper mapper) {
        return Transformations.map((LiveData<Object>) source, value -> (T) mapper.apply(value));
    }
}
