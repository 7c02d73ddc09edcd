/*
 * Bridge parameter that holds one final name, set once at construction.
 */
package app.feed;

public final class NameOnlyParam extends BridgeParams {
    public final String name;

    public NameOnlyParam(String name) {
        this.name = name;
    }
}
