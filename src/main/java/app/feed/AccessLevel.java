/*
 * Four access levels, declared in this fixed ordinal order.
 */
package app.feed;

public enum AccessLevel {
    PUBLIC,
    PRIVATE,
    PROTECT,
    SECURE
}
