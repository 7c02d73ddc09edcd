/*
 * Immutable pair of a name and a ParamValue body, both stored as given.
 */
package app.feed;

public final class NamedBodyParams extends BridgeParams {
    public final String name;
    public final ParamValue body;

    public NamedBodyParams(String name, ParamValue body) {
        this.name = name;
        this.body = body;
    }
}
