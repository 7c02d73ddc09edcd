package app.feed;

/** One value of a bridge call's params: its type, then the getter matching that type. */
public interface BridgeValue {
    ParamType getType();

    int getInt();

    String getString();

    double getNumber();

    boolean getBoolean();
}
