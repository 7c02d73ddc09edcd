/*
 * Enumerates player error outcomes; ordinal values follow this order, starting at None.
 */
package app.feed;

public enum PlayerErrorCode {

    None,

    EmptyKey,

    EmptyFilepath,

    OptionNotSet,

    StateError,

    ProxyNotSupport,

    ParamsWrong;
}
