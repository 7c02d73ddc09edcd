package app.feed;

/** Reads config values by key (PrefetchTask reads its key through one). */
public interface IConfigService {
    Object get(Object key);
}
