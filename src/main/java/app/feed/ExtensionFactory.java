package app.feed;

/** Creates extensions through their no-argument constructors. */
public final class ExtensionFactory {

    /** Null when the class cannot be instantiated. */
    public static BaseExtension create(Class<? extends BaseExtension> cls) {
        try {
            return cls.getDeclaredConstructor().newInstance();
        } catch (ReflectiveOperationException e) {
            return null;
        }
    }
}
