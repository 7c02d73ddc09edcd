package app.feed;

import com.ss.ttvideoengine.listener.ListenerDefaults;

import java.util.Map;

/** Told of the video engine's value events; by default an event is ignored. */
public interface ValueListener {
    default void onEvent(Map values, Object extra) {
        ListenerDefaults.onEvent(this, values, extra);
    }
}
