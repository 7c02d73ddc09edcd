package app.feed;

/**
 * A holder that native modules are injected into: each module class is registered under a name
 * with the parameters it is created with.
 */
public interface ModuleHolder {
    void inject(String name, Class<?> moduleClass, Object params);
}
