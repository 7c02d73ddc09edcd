package app.feed;

/**
 * value holds the lowercase string form, e.g. POPUP carries "popup".
 */
public enum ContainerType3 {
    PAGE("page"),
    POPUP("popup"),
    VIEW("view");

    public final String value;

    ContainerType3(String value) {
        this.value = value;
    }
}
