package app.feed;

public interface JsEventListener2 {
    void onEvent(JsEvent event);
}
