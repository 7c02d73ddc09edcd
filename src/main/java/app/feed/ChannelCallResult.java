package app.feed;

/** The outcome of a channel call: a value, or the message of the error that stopped it. */
public final class ChannelCallResult<T> {
    public final T value;
    public final String error;

    public ChannelCallResult(T value, String error) {
        this.value = value;
        this.error = error;
    }

    public final boolean hasError() {
        return error != null;
    }
}
