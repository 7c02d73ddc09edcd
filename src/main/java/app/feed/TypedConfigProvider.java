package app.feed;

public interface TypedConfigProvider {
    Object get(String key, int type);
}
