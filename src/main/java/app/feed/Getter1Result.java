package app.feed;

/** The getter of a property taking one receiver, as its reflected form hands it out. */
public interface Getter1Result {
}
