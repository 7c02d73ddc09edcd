package app.feed;

/** A method the page can call through the bridge, under the name it was registered with. */
public abstract class BridgeMethodBase {
    public String name;

    public String getName() {
        return name;
    }

    /** The level a page needs to call this method; private unless the method says otherwise. */
    public CallStatus getPermissionGroup() {
        return CallStatus.PRIVATE;
    }
}
