package X;

/** Decides, for a setting with no value, whether its default is given instead of null. */
public interface KeyFilter {
    boolean shouldFilter(String key);
}
