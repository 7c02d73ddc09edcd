package app.feed;

import java.util.HashMap;
import java.util.Map;

/** One event handed to the security services: from where, to where, over which channel, and its parameters. */
public final class SecurityEvent {
    public final SecurityEndpoint from;
    public final SecurityEndpoint to;
    public final SecurityChannel channel;
    public final Map<String, Object> params = new HashMap<>();

    public SecurityEvent(SecurityEndpoint from, SecurityEndpoint to, SecurityChannel channel) {
        this.from = from;
        this.to = to;
        this.channel = channel;
    }
}
