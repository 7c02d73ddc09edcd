package app.feed;

/**
 * A list item that can be switched on or off; LambdaHandler body 176 switches one on.
 */
public class SimpleItem {
    public boolean enabled;
}
