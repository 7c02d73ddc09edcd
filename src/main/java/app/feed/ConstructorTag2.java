package app.feed;

public final class ConstructorTag2 {
    /**
     * The byte argument is ignored; it only gives the constructor a distinct signature.
     */
    public ConstructorTag2(byte marker) {
    }
}
