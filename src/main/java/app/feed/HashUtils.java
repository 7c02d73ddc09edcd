package app.feed;

/** Builds hash codes field by field: start from a seed (17) and mix in each field in turn. */
public final class HashUtils {
    private HashUtils() {
    }

    /** Mixes one field into the running hash; a null field counts as 0. */
    public static int combine(int seed, Object field) {
        return seed * 37 + (field != null ? field.hashCode() : 0);
    }
}
