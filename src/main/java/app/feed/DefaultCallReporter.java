package app.feed;

/**
 * The CallReporter a bridge runtime gets by default.
 */
public class DefaultCallReporter implements CallReporter {
}
