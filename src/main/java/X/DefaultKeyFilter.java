package X;

/** Gives the default for every setting that has no value. */
public final class DefaultKeyFilter implements KeyFilter {
    @Override
    public boolean shouldFilter(String key) {
        return true;
    }
}
