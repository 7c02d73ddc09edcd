package app.feed;

/** How EventParams.put(key, value, policy) treats the value. */
public enum ParamPolicy {
    /** A null value is left out: the key is not added. */
    DEFAULT
}
