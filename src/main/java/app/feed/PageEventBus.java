package app.feed;

import androidx.lifecycle.MutableLiveData;

import java.util.HashMap;
import java.util.Map;

/** Named channels of page events: one live value per name, shared by the pages that post and observe it. */
public final class PageEventBus {
    public static final PageEventBus INSTANCE = new PageEventBus();

    private final Map<String, MutableLiveData<Object>> channels = new HashMap<>();

    /** The channel of this name, created on first use; later calls with the name get the same one. */
    public synchronized MutableLiveData<Object> channel(String name) {
        MutableLiveData<Object> channel = channels.get(name);
        if (channel == null) {
            channel = new MutableLiveData<>();
            channels.put(name, channel);
        }
        return channel;
    }
}
