package app.feed;

/** Keeps every event parameter value as it is. */
public final class DefaultValueResolver implements ValueResolver {
    @Override
    public String resolve(String str) {
        return str;
    }
}
