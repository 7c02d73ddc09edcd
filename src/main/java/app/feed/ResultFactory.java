package app.feed;

/** Builds the outcomes of channel calls. */
public final class ResultFactory {
    public static <T> ChannelResult2<T> of(T value) {
        return new ChannelResult2<>(value, null);
    }

    public static <T> ChannelResult2<T> error(String message) {
        return new ChannelResult2<>(null, message);
    }
}
