package app.feed;

/**
 * The declared type of a bridge parameter or stored value; its name is written with the value.
 */
public enum ParamType {
    String,
    Boolean,
    Int,
    Long,
    Number,
    Array,
    Map
}
