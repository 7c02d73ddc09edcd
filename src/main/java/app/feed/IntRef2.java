package app.feed;

/**
 * The mutable int of IntRef, under the name some callers use.
 */
public class IntRef2 extends IntRef {
}
