package app.feed;

/** Reflected form of a property taking one receiver; hands out its getter. */
public interface PublishCallbacks extends Getter1 {
    @Override
    Getter1Result result();
}
