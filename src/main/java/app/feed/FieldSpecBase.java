package app.feed;

/** Common type of the field specs. */
public interface FieldSpecBase {
}
