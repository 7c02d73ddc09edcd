package app.feed;

public final class ConstructorMarker3 {

    public ConstructorMarker3() {
    }

    /**
     * The byte argument is ignored. It only selects this overload.
     */
    public ConstructorMarker3(byte marker) {
    }
}
