/*
 * Categories of RomaException, each carrying the lowercase string that LogErrorAction writes as
 * the "type" of an error log.
 */
package app.feed;

public enum ErrorType {
    Syntax("syntax"),
    Settings("settings"),
    Params("params"),
    Unknown("unknown");

    public final String value;

    ErrorType(String str) {
        value = str;
    }
}
