package app.feed;

public final class ResourceGroup {
    /** The hybrid resource loader the group loads through (TemplateLoader.loader's type). */
    public HybridResourceLoader loader;

    /**
     * Appending a null String writes the text "null", so this always returns "ResourceGroup:
     * null".
     */
    @Override
    public final String toString() {
        StringBuilder stringBuilder = new StringBuilder("ResourceGroup: ");
        stringBuilder.append((String) null);
        return stringBuilder.toString();
    }
}
