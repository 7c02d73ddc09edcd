package app.feed;

public enum TransportType2 {
    /**
     * label gives the lowercase text for each transport, apart from the constant name.
     */
    REQUEST("request"),
    WEBSOCKET("websocket");

    //构造函数
    private TransportType2(String label) {
        this.label = label;
    }
    public final String label;
}
