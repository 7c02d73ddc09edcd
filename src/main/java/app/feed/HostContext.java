package app.feed;

import android.content.Context;
import android.content.ContextWrapper;

import com.lynx.tasm.LynxError;
import com.lynx.tasm.LynxViewClient;

/**
 * The context a hybrid page's native elements are made with: the host's context, plus the
 * channels through which an element sends its events back to the page script.
 */
public class HostContext extends ContextWrapper {
    /** Sends element events (e.g. "change", "input") to the page script. */
    public EventEmitter eventEmitter;
    /** Sends player UI events of video elements to the page script. */
    public UiEventSender eventSender;
    /** The page's view client: told of scrolls and of resources that failed to load. */
    public LynxViewClient viewClient = new LynxViewClient() {
    };

    public HostContext(Context base) {
        super(base);
    }

    /**
     * Tells the view client that a resource of type (e.g. "image") at url failed to load.
     */
    public void reportResourceError(String url, String type, String message) {
        viewClient.L(new LynxError(LynxError.RESOURCE_ERROR, type + " " + url + ": " + message));
    }
}
