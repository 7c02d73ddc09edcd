package app.feed;

/** Told the values of the primary and secondary keys found in a list of key/value pairs. */
public interface ParamListener {
    void onPrimaryValue(String value);

    void onSecondaryValue(String value);
}
