package app.feed;

import android.content.Context;
import android.content.ContextWrapper;

/**
 * The context a hybrid page's native elements are made with: the host's context, plus the
 * channels through which an element sends its events back to the page script.
 */
public class HostContext extends ContextWrapper {
    /** Sends element events (e.g. "change", "input") to the page script. */
    public EventEmitter eventEmitter;
    /** Sends player UI events of video elements to the page script. */
    public UiEventSender eventSender;

    public HostContext(Context base) {
        super(base);
    }
}
