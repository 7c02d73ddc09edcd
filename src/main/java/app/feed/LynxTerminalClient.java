package app.feed;

/**
 * The last client of a Lynx client chain: calls stop here and go to its target instead of a next
 * client.
 */
public interface LynxTerminalClient {
    void setTarget(Object target);

    Object getTarget();
}
