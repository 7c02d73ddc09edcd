package app.feed;

/** The getter of a property taking no arguments, as its reflected form hands it out. */
public interface Getter0Result {
}
