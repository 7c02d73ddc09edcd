/*
 * Bridge parameter carrying a single final name that is never reassigned.
 */
package app.feed;

public final class NameParam extends BridgeParams {
    public final String name;

    public NameParam(String name) {
        this.name = name;
    }
}
