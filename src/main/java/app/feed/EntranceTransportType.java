/*
 * Two transport kinds, each holding a lowercase text label.
 */
package app.feed;

public enum EntranceTransportType {
    REQUEST("request"),
    WEBSOCKET("websocket");

    //构造函数
    private EntranceTransportType(String label) {
        this.label = label;
    }
    public final String label;
}
