package app.feed;

/**
 * Plain stand-in for the app's event log as the verification SDK's reporter (an event code, a
 * reason and the verify type): the event's name appears nowhere in the tree, so nothing is logged.
 */
public final class DefaultReporter implements VerificationSdkEventReporter {
    @Override
    public void report(int event, String reason, long verifyType) {
    }
}
