/*
 * Fixed set of container display modes, each paired with its lowercase string value.
 */
package app.feed;

public enum ContainerDisplayMode {
    PAGE("page"),
    POPUP("popup"),
    VIEW("view");

    public final String value;

    ContainerDisplayMode(String value) {
        this.value = value;
    }
}
