package app.feed;

// The two parameters of a zero-rating connect-store request.
public final class ConnectStoreTask {
    public final String firstParam;
    public final String secondParam;

    public ConnectStoreTask(String firstParam, String secondParam) {
        this.firstParam = firstParam;
        this.secondParam = secondParam;
    }
}
