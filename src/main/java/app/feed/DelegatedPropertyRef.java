package app.feed;

/** Names a delegated property: the class that owns it, its name and its getter's signature. */
public final class DelegatedPropertyRef {
    public final Class<?> owner;
    public final String name;
    public final String signature;

    public DelegatedPropertyRef(Class<?> owner, String name, String signature) {
        this.owner = owner;
        this.name = name;
        this.signature = signature;
    }
}
