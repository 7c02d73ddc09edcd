package app.feed;

/** Builds the outcomes of channel calls. */
public final class ResultFactory {
    public static <T> ChannelCallResult<T> of(T value) {
        return new ChannelCallResult<>(value, null);
    }

    public static <T> ChannelCallResult<T> error(String message) {
        return new ChannelCallResult<>(null, message);
    }
}
