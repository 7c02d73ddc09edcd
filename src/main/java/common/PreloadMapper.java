package common;

/** Maps one preload value to another, e.g. a file key to its cache sizes. */
public interface PreloadMapper {
    Object apply(Object obj);
}
