package app.feed;

/** Thrown when an object of a needed class is missing; the marker byte is ignored. */
public class ClassTypeFieldBase extends RuntimeException {
    public ClassTypeFieldBase(byte marker) {
    }
}
