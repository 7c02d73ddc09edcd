/*
 * Type tags returned by the getType methods of the readers and ParamValue.
 */
package app.feed;

public enum ValueType {
    Null,
    Boolean,
    Number,
    Int,
    Long,
    String,
    Map,
    Array,
    ByteArray
}
