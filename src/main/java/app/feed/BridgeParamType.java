package app.feed;

/**
 * The declared type of a bridge parameter, parsed from its upper-cased name (UNSUPPORTED for an
 * unknown one), and the storage a stored value comes from (Shared, Privacy, Page).
 */
public enum BridgeParamType {
    NUMBER,
    INT32,
    LONG,
    FLOAT,
    DOUBLE,
    BOOL,
    STRING,
    ARRAY,
    OBJECT,
    UNSUPPORTED,
    Shared,
    Privacy,
    Page
}
