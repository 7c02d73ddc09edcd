package app.feed;

/** Creates implementations of API interfaces for a server. */
public interface ApiService {
    <T> T create(Class<T> apiClass);
}
