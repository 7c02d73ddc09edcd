/*
 * Immutable pair of a name and a MapReader of parameters, stored by reference.
 */
package app.feed;

public final class NamedParams extends BridgeParams {
    public final String name;
    public final MapReader params;

    public NamedParams(String name, MapReader params) {
        this.name = name;
        this.params = params;
    }
}
