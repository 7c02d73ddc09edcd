package app.feed;

public interface ConfigProvider4 {
    Object get(String key, int type);
}
