package app.feed;

/**
 * The data a trace record carries.
 */
public class Payload {
}
