package app.feed;

/**
 * Wraps one ParamValue2 for storage in ResourceCache4.
 */
public final class ParamEntry2 {

    public ParamValue2 value;

    public ParamEntry2(ParamValue2 value) {
        this.value = value;
    }
}
